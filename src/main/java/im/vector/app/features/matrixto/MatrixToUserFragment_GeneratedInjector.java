/*
 * Fills a MatrixToUserFragment's injected fields when its component calls this method.
 */
package im.vector.app.features.matrixto;

public interface MatrixToUserFragment_GeneratedInjector {
  void injectMatrixToUserFragment(MatrixToUserFragment matrixToUserFragment);
}
