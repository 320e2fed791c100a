package app.di3;

/**
 * Declares no members of its own. SingletonComponent extends it and supplies a() and b().
 */
public abstract class FragmentInjectorBase implements gt.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, nt.a_2 {
}
