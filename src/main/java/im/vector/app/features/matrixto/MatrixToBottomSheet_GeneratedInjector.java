package im.vector.app.features.matrixto;

/**
 * The fragment component is cast to this type, and the call fills the sheet's injected members.
 */
public interface MatrixToBottomSheet_GeneratedInjector {
  void injectMatrixToBottomSheet(MatrixToBottomSheet matrixToBottomSheet);
}
