package app.di3;

/**
 * Declares no members. Subclasses provide everything its two interfaces require.
 */
public abstract class ViewInjectorBase implements nt.a_2, wt.f_2 {
}
