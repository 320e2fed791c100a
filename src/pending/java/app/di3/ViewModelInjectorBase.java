package app.di3;

/**
 * Declares no members. ViewModelMapModule extends it and provides a().
 */
public abstract class ViewModelInjectorBase implements kt.d_2.a_2, nt.a_2 {
}
