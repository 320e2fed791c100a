package realm

/**
 * The context a room's widgets are read in, as `app.widget.WidgetRepository` takes it; `compat.StubImpl` extends it
 * and adds nothing. Neither names a member of it.
 */
open class RealmReference
