package im.vector.app.test

import android.app.Activity
import android.app.Application
import app.di3.DaggerViewModelBase
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.features.session.SessionListener

/**
 * Application whose Hilt components hand each screen to [activityComponent], which tests fill in the
 * way the app's graph does.
 */
class HiltTestApp : Application(), GeneratedComponentManager<Any> {
    /** The activity component: implements the screens' generated injectors. */
    var activityComponent: (Activity) -> ActivityComponent = { error("no activity component") }

    /** The view models' component: maps each view model class to its factory. */
    var viewModelComponent: () -> DaggerViewModelBase = { error("no view model component") }

    /** The singletons that the base screens take from the application's component. */
    var singletonEntryPoint: SingletonEntryPoint = unimplemented()

    /** The app's session listener, which the base screens hear the session's global errors from. */
    val sessionListener = SessionListener(unimplemented())

    private val component = SingletonTestComponent()

    override fun generatedComponent(): Any = component

    inner class SingletonTestComponent : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint, DaggerViewModelBase.ComponentEntryPoint, SingletonEntryPoint {
        override fun provideNavigator() = singletonEntryPoint.provideNavigator()
        override fun provideErrorFormatter() = singletonEntryPoint.provideErrorFormatter()
        override fun provideAnalyticsTracker() = singletonEntryPoint.provideAnalyticsTracker()
        override fun provideActiveSessionHolder() = singletonEntryPoint.provideActiveSessionHolder()
        override fun provideBugReporter() = singletonEntryPoint.provideBugReporter()
        override fun provideSessionListener() = sessionListener
        override fun provideAvatarRenderer() = singletonEntryPoint.provideAvatarRenderer()
        override fun provideGrowthbookConfiguration() = singletonEntryPoint.provideGrowthbookConfiguration()
        override fun provideWebRtcCallManager() = singletonEntryPoint.provideWebRtcCallManager()
        override fun getVectorPreferences() = singletonEntryPoint.getVectorPreferences()

        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()

        override fun viewModelComponentBuilder() = DaggerViewModelBase.Builder { viewModelComponent() }

        override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { RetainedTestComponent() }
    }

    inner class RetainedTestComponent : ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle() = lifecycle

        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build() = activityComponent(activity)
        }
    }
}

/** An activity component: a test object that implements the screens' injectors. */
interface TestActivityComponent : ActivityComponent, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /** The fragment component of [fragment]: implements the fragments' injectors. */
    fun fragmentComponent(fragment: Fragment): FragmentComponent = error("no fragment component")

    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build() = fragmentComponent(fragment)
    }
}

/** A fragment component: a test object that implements the fragments' injectors. */
interface TestFragmentComponent : FragmentComponent, GeneratedComponent
