/*
 * Empty abstract base; subclasses must implement BlockParserFactory.tryStart.
 */
package app.markdown;

public abstract class AbstractBlockParserFactory implements BlockParserFactory {
}
