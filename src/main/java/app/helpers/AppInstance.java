package app.helpers;

/**
 * The name some screens import for core.AppInstance: the same static members, declared there.
 */
public class AppInstance extends core.AppInstance {
}
