/*
 * Fills a MatrixToRoomSpaceFragment's injected fields when its component calls this method.
 */
package im.vector.app.features.matrixto;

public interface MatrixToRoomSpaceFragment_GeneratedInjector {
  void injectMatrixToRoomSpaceFragment(MatrixToRoomSpaceFragment matrixToRoomSpaceFragment);
}
