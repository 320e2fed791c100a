/*
 * Writes a SMIL document tree as XML text into a byte stream. writeSmil sets up a buffered UTF-8
 * writer and hands the root element to writeElement, which recurses through the child elements,
 * writing tags and escaped attributes. writeElement rethrows write failures unchecked, and
 * writeSmil logs them.
 */
package app.sms.smil;


import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import timber.log.Timber;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import smildocument.Session;
import smildom.ElementNode;

public final class SmilXmlSerializer {
    public static void writeSmil(Session session, ByteArrayOutputStream bAOS) {
        try {
            // Up to 2048 chars are buffered, so nothing reaches bAOS until flush; the writer is
            // not closed, so the stream stays open for the caller.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(bAOS, "UTF-8"), 2048);
            writeElement(bw, session.getDocumentElement());
            bw.flush();
        } catch (UnsupportedEncodingException e) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("SMS-LL-SmilXmlSerializer");
            logger.e("exception thrown" + e);
        } catch (IOException e2) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("SMS-LL-SmilXmlSerializer");
            logger2.e("exception thrown" + e2);
        }
    }

    public static void writeElement(BufferedWriter bufferedWriter, Element element) {
        try {
            // Writes char code 60, the less-than sign that opens the tag.
            bufferedWriter.write(60);
            bufferedWriter.write(element.getTagName());
            if (element.hasAttributes()) {
                NamedNodeMap attributes = element.getAttributes();
                // Attributes are written in NamedNodeMap order, each as a space, the name and a
                // double-quoted escaped value.
                for (int i = 0; i < attributes.getLength(); i++) {
                    Attr attr = (Attr) attributes.item(i);
                    bufferedWriter.write(new StringBuilder(" ").append(attr.getName()).toString());
                    bufferedWriter.write("=\"" + escapeAttribute(attr.getValue()) + "\"");
                }
            }
            // Every child is cast to ElementNode, so the tree must hold only element children. An
            // element with children gets an open tag, then each child in sibling order, then a
            // closing tag: par with dur 5s and one empty img child gives <par
            // dur="5s"><img/></par>.
            ElementNode elementNode = (ElementNode) element.getFirstChild();
            if (elementNode != null) {
                bufferedWriter.write(62);
                while (true) {
                    writeElement(bufferedWriter, elementNode);
                    elementNode = (ElementNode) elementNode.getNextSibling();
                    if (elementNode == null) {
                        break;
                    }
                }
                bufferedWriter.write("</");
                bufferedWriter.write(element.getTagName());
                bufferedWriter.write(62);
                return;
            }
            // A childless element is closed in place, as in <img/>.
            bufferedWriter.write("/>");
        } catch (Throwable thrown) {
            // Rethrows the original exception, checked or not, so writeSmil's IOException handler
            // still receives it.
            throw sneakyThrow(thrown);
        }
    }

    // Escapes characters that would end or break a double-quoted XML attribute value.
    private static String escapeAttribute(String value) {
        if (value == null) {
            return null;
        }
        // The & must be replaced first, or the & in &lt; and &quot; would be escaped again.
        // Neither > nor ' breaks a double-quoted value.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
