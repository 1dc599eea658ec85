package app.restore.di;

// Marker parameter type for the component and builder constructors.
public class ComponentMarker {}
