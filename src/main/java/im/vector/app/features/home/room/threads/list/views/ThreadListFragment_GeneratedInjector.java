package im.vector.app.features.home.room.threads.list.views;

/**
 * Implemented by its Hilt component: fills a ThreadListFragment's injected fields.
 */
public interface ThreadListFragment_GeneratedInjector {
  void injectThreadListFragment(ThreadListFragment threadListFragment);
}
