package com.fenlavel.ui;

/**
 * Implemented by the activity component: fills a ImageViewer's injected fields.
 */
public interface ImageViewer_GeneratedInjector {
  void injectImageViewer(ImageViewer imageViewer);
}
