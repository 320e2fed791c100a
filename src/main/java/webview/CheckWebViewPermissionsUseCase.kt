package webview

/**
 * The widget screen's check of what a widget's web page asks for (camera, microphone), as the graph hands it to
 * [im.vector.app.features.widgets.WidgetFragment]; the widget screen in the build shows no web page yet.
 */
class CheckWebViewPermissionsUseCase
