/*
 * Gives ModelCollector DSL functions for three space-preview item models: each makes a new model,
 * runs the caller's lambda on it through the builder interface, then adds it.
 */
package im.vector.app.features.spaces.preview

import com.airbnb.epoxy.ModelCollector

// Generated from RoomChildItem
inline fun ModelCollector.roomChildItem(modelInitializer: RoomChildItemBuilder.() -> Unit) {
  val model_ = RoomChildItem_()
  modelInitializer(model_)

  // Added only after the initializer runs, so the collector receives the configured model.
  add(model_)
}

// Generated from SpaceTopSummaryItem
inline fun ModelCollector.spaceTopSummaryItem(modelInitializer: SpaceTopSummaryItemBuilder.() -> Unit) {
  val model_ = SpaceTopSummaryItem_()
  modelInitializer(model_)

  add(model_)
}

// Generated from SubSpaceItem
inline fun ModelCollector.subSpaceItem(modelInitializer: SubSpaceItemBuilder.() -> Unit) {
  val model_ = SubSpaceItem_()
  modelInitializer(model_)

  add(model_)
}
