package im.vector.app.features.settings

/**
 * The lightweight settings storage the SDK root holds (`Matrix.lightweightSettingsStorage`; also named
 * `storage.LightweightSettingsStorage`, `storage.UpdateRepository` and `v40.UpdateRepository` in the
 * files). The classes that read it are not in the tree, so it has no member yet.
 */
class UpdateRepository
