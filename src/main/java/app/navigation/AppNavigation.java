package app.navigation;

/**
 * Application-wide navigation contract
 */
public interface AppNavigation {
}
