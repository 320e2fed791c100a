package com.fenlavel.ui;

/**
 * Implemented by the activity component: fills a VideoViewer's injected fields.
 */
public interface VideoViewer_GeneratedInjector {
  void injectVideoViewer(VideoViewer videoViewer);
}
