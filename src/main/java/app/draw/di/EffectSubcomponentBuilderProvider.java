package app.draw.di;

/**
 * Provides the customize dialog's injector builder (ActionEntryProvider's builder). Its type also
 * marks the builders' component-only constructors.
 */
public class EffectSubcomponentBuilderProvider extends ActionEntryProvider {

    public EffectSubcomponentBuilderProvider(ExportComponent outer) {
        super(outer);
    }
}
