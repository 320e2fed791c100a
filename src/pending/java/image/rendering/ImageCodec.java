/*
 * Abstract base that combines three roles in one class. It is a markdown tree visitor whose visit
 * methods all recurse into children by default. It is also a kotlinx serialization encoder and
 * decoder whose per-element calls forward to single-value calls. It also holds static image
 * helpers that sniff a file's format, merge adjacent literal nodes and fill in empty drawable
 * bounds. Encoding primitives, strings, enums and null fails with SerializationException unless a
 * subclass overrides the value method, and value decoding is left abstract. Most other members are
 * abstract hooks, such as computeBounds, which ImageBoundsCalculator implements from a
 * RealmReference.
 */
package image.rendering;

import markdown.ast.Paragraph;
import markdown.ast.CodeSpan;
import markdown.ast.Link;
import markdown.ast.HtmlBlock;
import markdown.ast.Image;
import markdown.ast.CustomNode;
import markdown.ast.OrderedList;
import markdown.ast.Node;
import markdown.ast.Delimiter;
import markdown.ast.HardBreak;
import markdown.ast.LiteralNode;
import markdown.ast.BulletList;
import markdown.ast.NodeVisitor;
import markdown.ast.TextNode;
import markdown.ast.Document;
import markdown.ast.LineBreak;
import markdown.ast.CharLiteral;
import markdown.ast.Quote;
import markdown.ast.CodeBlock;
import markdown.ast.Heading;
import markdown.ast.ThematicBreak;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;


import transition.DaggerViewModelBase;
import transition.ValuesSnapshot;

import com.facebook.imagepipeline.producers.o0_2;

import checks.Conditions;

import components.ComponentSource;

import composite.ElementCodec;
import composite.StructureCodec;

import config.Settings;

import descriptors.ElementDescriptor;
import descriptors.InlineDescriptor;

import events.Event;

import filters.Candidate;

import formats.FormatParser;
import formats.FormatType;

import runtime.KotlinClasses;
import runtime.NullChecks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import logging.DebugLog;

import lombok.SneakyThrows;

import metadata.BufferDecoder;
import metadata.InputBuffer;
import metadata.MetadataResult;

import org.apache.sanselan.ImageReadException;

import props.CharSink;
import props.RealmAnyConverter;

import providers.ValueProvider;

import results.ImageResult;

import sources.FileSource;

import strategies.DecodeStrategy;
import strategies.EncodeStrategy;

import tasks.TaskRef;
import tasks.TaskSpec;

import types.ClassRef;

public abstract class ImageCodec implements ComponentSource, BufferDecoder, o0_2, NodeVisitor, Decoder, ElementCodec, Encoder, StructureCodec {
    /**
     * Created once at class load under fixed string names and shared by every instance and
     * subclass.
     */
    public static final RealmAnyConverter destinationKey = new RealmAnyConverter<>("image-destination");
    public static final RealmAnyConverter replacementTextIsLinkKey = new RealmAnyConverter<>("image-replacement-text-is-link");
    public static final RealmAnyConverter imageSizeKey = new RealmAnyConverter<>("image-size");
    /**
     * Mutable static that stays null until some code assigns it; nothing in this class sets it.
     */
    public static Settings.Options defaultOptions;

    /**
     * Lets callers append to a CharSink without a throws clause.
     */
    public static void appendChar(CharSink sink, char c) {
        try {
            sink.append(c);
        } catch (IOException e) {
            // The IOException is kept as the cause of the unchecked wrapper.
            throw new RuntimeException(e);
        }
    }
    
    // Ensure drawable has valid bounds
    public static void ensureDrawableBounds(Drawable drawable) {
        // Ensure drawable has valid bounds
        if (drawable.getBounds().isEmpty()) {
            // Only an empty rect is replaced, so bounds a caller already set are kept. The new
            // bounds start at the origin with the intrinsic size, so a 48 by 32 drawable gets (0,
            // 0, 48, 32). A drawable that reports -1 for its intrinsic size still ends up with an
            // empty rect.
            drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
    }

    /**
     * Throws UnsupportedOperationException when the class is an interface or abstract, and
     * otherwise returns without effect. The message comes from passing the prefix builder and the
     * class to b.j.
     */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(android.support.v4.media.b.j(cls, new StringBuilder("Interface can't be instantiated! Interface name: ")));
        } else if (!Modifier.isAbstract(modifiers)) {
        } else {
            throw new UnsupportedOperationException(android.support.v4.media.b.j(cls, new StringBuilder("Abstract class can't be instantiated! Class name: ")));
        }
    }

    /**
     * Looks up a serializer for a non-generic type by giving the instance's findSerializer an
     * empty type-argument list.
     */
    public static KSerializer serializerFor(ImageCodec codec, ClassRef type) {
        return codec.findSerializer(type, EmptyList.INSTANCE);
    }

    // Guesses the image format from its magic numbers, then falls back to the file extension
    @SneakyThrows
    public static ImageResult decodeFile(File file) {
        FileSource source = new FileSource(file);
        // Stays null until openStream succeeds, which lets the catch block tell whether there is
        // anything to close.
        InputStream inputStream = null;
        // Declared before the try so the guess survives into the parser search after the stream is
        // closed.
        FormatType format;
        try {
            inputStream = source.openStream();
            int read = inputStream.read();
            int read2 = inputStream.read();
            // A -1 from either read means the file is shorter than two bytes, and it is rejected
            // with ImageReadException instead of guessed.
            if (read < 0 || read2 < 0) {
                throw new ImageReadException("Couldn't read magic numbers to guess format.");
            }
            // After the negative check each value lies in 0..255, and the comparisons below use
            // these unsigned values.
            int first = read & 255;
            int second = read2 & 255;
            // Starts as UNKNOWN, so a pair that matches no branch leaves the format unknown and
            // sends control to the extension fallback. For example, bytes 66 then 77 give BMP,
            // while 80 then 49 and 80 then 52 both give PBM.
            format = FormatType.UNKNOWN;
            if (first == 71 && second == 73) {
                format = FormatType.GIF;
            } else if (first == 137 && second == 80) {
                format = FormatType.PNG;
            } else if (first == 255 && second == 216) {
                format = FormatType.JPEG;
            } else if (first == 66 && second == 77) {
                format = FormatType.BMP;
            } else if (first == 77 && second == 77) {
                format = FormatType.TIFF;
            } else if (first == 73 && second == 73) {
                format = FormatType.TIFF;
            } else if (first == 56 && second == 66) {
                format = FormatType.PSD;
            } else if (first == 80 && second == 49) {
                format = FormatType.PBM;
            } else if (first == 80 && second == 52) {
                format = FormatType.PBM;
            } else if (first == 80 && second == 50) {
                format = FormatType.PGM;
            } else if (first == 80 && second == 53) {
                format = FormatType.PGM;
            } else if (first == 80 && second == 51) {
                format = FormatType.PPM;
            } else if (first == 80 && second == 54) {
                format = FormatType.PPM;
            } else if (first == 151 && second == 74) {
                // This pair alone does not decide the format. Two more bytes are read, and only
                // the pair 66, 50 sets JBIG2. Any other pair leaves UNKNOWN, and a stream that
                // ends here throws as above.
                int read3 = inputStream.read();
                int read4 = inputStream.read();
                if (read3 < 0 || read4 < 0) {
                    throw new ImageReadException("Couldn't read magic numbers to guess format.");
                }
                int third = read3 & 255;
                int fourth = 255 & read4;
                if (third == 66 && fourth == 50) {
                    format = FormatType.JBIG2;
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DebugLog.log(e);
                }
            }
            throw th;
        }
        // On the normal path, close errors are logged and ignored because the format guess is
        // already complete.
        try {
            inputStream.close();
        } catch (IOException e) {
            DebugLog.log(e);
        }
        // First pass. Parsers are tried in array order, and the first whose accepted formats
        // include the guess parses the file. If none matches, control falls through to the
        // extension pass instead of failing.
        if (!format.equals(FormatType.UNKNOWN)) {
            FormatParser[] parsers = FormatParser.allParsers();
            // Reads indices 0 through 7 only, so allParsers must return at least eight entries.
            for (int i = 0; i < 8; i++) {
                FormatParser parser = parsers[i];
                FormatType[] acceptedFormats = parser.acceptedFormats();
                boolean matches = false;
                int j = 0;
                // Linear scan that stops at the first equal format.
                while (true) {
                    if (j >= acceptedFormats.length) {
                        break;
                    } else if (acceptedFormats[j].equals(format)) {
                        matches = true;
                        break;
                    } else {
                        j++;
                    }
                }
                if (matches) {
                    // The parser receives the FileSource itself, not the closed stream, plus a
                    // null second argument.
                    return parser.parse(source, null);
                }
            }
        }
        // The second pass runs only when the source has a name. With a null name and no
        // magic-number match, the method ends in ImageReadException.
        String fileName = source.fileName;
        if (fileName != null) {
            FormatParser[] parsers = FormatParser.allParsers();
            for (int i = 0; i < 8; i++) {
                FormatParser parser = parsers[i];
                String[] extensions = parser.acceptedExtensions();
                boolean matches = false;
                // A parser with no extension list matches every file name, even one without an
                // extension, so it takes any file that reaches it in array order.
                if (extensions == null) {
                    matches = true;
                } else {
                    // The suffix starts at the last occurrence of character code 46 and includes
                    // that character. A name without it matches only parsers whose extension list
                    // is null.
                    int lastIndexOf = fileName.lastIndexOf(46);
                    if (lastIndexOf >= 0) {
                        String lowerCase = fileName.substring(lastIndexOf).toLowerCase();
                        int j = 0;
                        while (true) {
                            if (j >= extensions.length) {
                                break;
                            } else if (extensions[j].toLowerCase().equals(lowerCase)) {
                                matches = true;
                                break;
                            } else {
                                j++;
                            }
                        }
                    }
                }
                if (matches) {
                    return parser.parse(source, null);
                }
            }
        }
        // Reached when neither the magic numbers nor the file name select a parser.
        throw new ImageReadException("Can't parse this format.");
    }

    // Joins the literals from first through last into first and unlinks the merged nodes
    public static void mergeTextRun(LiteralNode first, LiteralNode last, int length) {
        // Does nothing unless two distinct non-null ends are given, so a run of one node keeps its
        // literal unchanged. Every node after first up to last is cast to LiteralNode. length is
        // only the builder's starting capacity, so a wrong value costs resizing but not
        // correctness.
        if (!(first == null || last == null || first == last)) {
            StringBuilder sb = new StringBuilder(length);
            sb.append(first.literal);
            Node node = first.next;
            // Captured before the loop because last itself is unlinked during it. The walk stops
            // on reaching the node that followed last.
            Node end = last.next;
            while (node != end) {
                sb.append(((LiteralNode) node).literal);
                // The successor is saved before unlink so the walk does not rely on the links of a
                // detached node. For example, literals "ab", "c", "d" leave first holding "abcd"
                // and the other two nodes unlinked.
                Node next = node.next;
                node.unlink();
                node = next;
            }
            // first stays in the tree and now carries the joined text.
            first.literal = sb.toString();
        }
    }

    // Merges each run of adjacent literal nodes between node and lastNode
    public static void mergeTextRuns(Node node, Node lastNode) {
        // Walks siblings forward from node, stopping after lastNode, or at the end of the list if
        // lastNode never comes up.
        int length = 0;
        LiteralNode first = null;
        LiteralNode last = null;
        for (; node != null; node = node.next) {
            if (node instanceof LiteralNode) {
                last = (LiteralNode) node;
                if (first == null) {
                    first = last;
                }
                // Running text length of the current run, passed on as capacity.
                length = last.literal.length() + length;
            } else {
                // A non-literal node ends the current run. The run is merged and the counters
                // reset, so the next literal starts a new run.
                mergeTextRun(first, last, length);
                length = 0;
                first = null;
                last = null;
            }
            // Checked after processing, so lastNode itself is included in a run.
            if (node == lastNode) {
                break;
            }
        }
        // Flushes the run still open when the walk ends, such as literals after the last
        // non-literal node.
        mergeTextRun(first, last, length);
    }

    @Override
    public String decodeStringElement(SerialDescriptor serialDescriptor, int index) {
        // Element decoders ignore the index. They only null-check the descriptor and read the next
        // value of the matching type.
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        return decodeString();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object obj) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        // If b() on the serializer's descriptor returns true, the not-null mark is never read.
        // Otherwise a false mark means null, and decodeNull consumes it before null is returned.
        if (kSerializer.getDescriptor().b() || decodeNotNullMark()) {
            return decodeSerializableValue(kSerializer);
        }
        decodeNull();
        return null;
    }

    @Override
    public char decodeCharElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public Set getSet(Class cls) {
        // The provider's result is cast to Set without a check, so a provider that yields another
        // type fails here with ClassCastException.
        return (Set) getSetProvider(cls).get();
    }

    @Override
    public StructureCodec beginStructure(SerialDescriptor serialDescriptor) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        // Structures are decoded by this same object, so nested elements share its state.
        // endStructure only checks its argument.
        return selfStructure(serialDescriptor);
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, DecodeStrategy deserializer, Object obj) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        NullChecks.checkParameter(deserializer, "deserializer");
        return decodeSerializableValue(deserializer);
    }

    @Override
    public void encodeCharElement(ElementDescriptor descriptor, int index, char value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        // Every element encoder follows the same order: null check, then the onElement hook with
        // descriptor and index, then the matching single-value encoder.
        onElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public void encodeShortElement(ElementDescriptor descriptor, int index, short value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public void visitBulletList(BulletList bulletList) {
        visitChildren(bulletList);
    }

    @Override
    public void visitText(TextNode textNode) {
        visitChildren(textNode);
    }

    @Override
    public short decodeShortElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public void visitDocument(Document document) {
        visitChildren(document);
    }

    @Override
    public void visitHtmlBlock(HtmlBlock htmlBlock) {
        visitChildren(htmlBlock);
    }

    @Override
    public void encodeSerializableValue(EncodeStrategy serializer, Object obj) {
        NullChecks.checkParameter(serializer, "serializer");
        // The serializer drives encoding by calling back into this object's encode methods.
        serializer.serialize(this, obj);
    }

    @Override
    public float decodeFloatElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeFloat();
    }

    @Override
    public void encodeString(String str) {
        NullChecks.checkParameter(str, "value");
        // reportUnsupported always throws SerializationException, so the throw after it is never
        // reached and only gives the method no normal exit. Subclasses must override this method
        // to accept strings.
        reportUnsupported(str);
        throw null;
    }

    @Override
    public long decodeLongElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public void visitOrderedList(OrderedList orderedList) {
        visitChildren(orderedList);
    }

    @Override
    public void encodeLongElement(ElementDescriptor descriptor, int index, long value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public void encodeDoubleElement(ElementDescriptor descriptor, int index, double value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        // Returning true means properties equal to their default value are still written.
        return true;
    }

    @Override
    public void visitLink(Link link) {
        visitChildren(link);
    }

    @Override
    public void encodeEnum(SerialDescriptorImpl serialDescriptorImpl, int index) {
        NullChecks.checkParameter(serialDescriptorImpl, "enumDescriptor");
        // The enum's index is reported as the unsupported value.
        reportUnsupported(Integer.valueOf(index));
        throw null;
    }

    @Override
    public void encodeNull() {
        // Unlike the other value encoders, null is rejected directly rather than through
        // reportUnsupported.
        throw new SerializationException("'null' is not supported by default");
    }

    /**
     * Never returns. It always throws SerializationException naming the value's class and this
     * encoder's class.
     */
    public void reportUnsupported(Object obj) {
        NullChecks.checkParameter(obj, "value");
        StringBuilder message = new StringBuilder("Non-serializable ");
        message.append(KotlinClasses.of(obj.getClass()));
        message.append(" is not supported by ");
        message.append(KotlinClasses.of(getClass()));
        message.append(" encoder");
        throw new SerializationException(message.toString());
    }

    @Override
    public void encodeBoolean(boolean value) {
        reportUnsupported(Boolean.valueOf(value));
        throw null;
    }

    @Override
    public byte decodeByteElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeByte();
    }

    @Override
    public Object getProvider(Class cls) {
        // Returns null when findDecoder finds no provider. Otherwise it returns the result of
        // calling the provider's get on each call.
        ValueProvider provider = findDecoder(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public void visitLineBreak(LineBreak lineBreak) {
        visitChildren(lineBreak);
    }

    @Override
    public double decodeDoubleElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public void visitHeading(Heading heading) {
        visitChildren(heading);
    }

    @Override
    public void encodeStringElement(String str, SerialDescriptor serialDescriptor) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        NullChecks.checkParameter(str, "value");
        // This overload has no index parameter, so onElement always receives 0.
        onElement(serialDescriptor, 0);
        encodeString(str);
    }

    @Override
    public void encodeDouble(double value) {
        reportUnsupported(Double.valueOf(value));
        throw null;
    }

    @Override
    public void visitCodeBlock(CodeBlock codeBlock) {
        visitChildren(codeBlock);
    }

    public abstract void resetState();

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public void encodeFloat(float value) {
        reportUnsupported(Float.valueOf(value));
        throw null;
    }

    @Override
    public void visitCodeSpan(CodeSpan codeSpan) {
        visitChildren(codeSpan);
    }

    @Override
    public void visitImage(Image image) {
        visitChildren(image);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, EncodeStrategy serializer, Object obj) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        NullChecks.checkParameter(serializer, "serializer");
        onElement(serialDescriptor, index);
        encodeSerializableValue(serializer, obj);
    }

    public abstract Object createInstance(Class cls);

    @Override
    public void visitParagraph(Paragraph paragraph) {
        visitChildren(paragraph);
    }

    public abstract Object createRenderer();

    public abstract void loadImage(RealmReference realmReference);

    @Override
    public abstract Object decodeSerializableValue(DecodeStrategy deserializer);

    @Override
    public void encodeChar(char value) {
        reportUnsupported(Character.valueOf(value));
        throw null;
    }

    @Override
    public void visitChar(CharLiteral charLiteral) {
        visitChildren(charLiteral);
    }

    public abstract void onEnd();

    @Override
    public void encodeFloatElement(ElementDescriptor descriptor, int index, float value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public int decodeIntElement(ElementDescriptor descriptor, int index) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return decodeInt();
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        onElement(serialDescriptor, index);
        encodeBoolean(value);
    }

    @Override
    public MetadataResult decodeImageBytes(InputBuffer inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.data;
        Objects.requireNonNull(byteBuffer);
        // The buffer must be at position 0, backed by an accessible array, with array offset 0, so
        // the backing array lines up with the buffer's content. Otherwise checkArgument rejects it
        // before any decoding.
        Conditions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        // A buffer marked to skip yields null, and decodeFromBuffer is not called.
        if (inputBuffer.shouldSkip()) {
            return null;
        }
        // The subclass receives both the wrapper and its unwrapped buffer.
        return decodeFromBuffer(inputBuffer, byteBuffer);
    }

    @Override
    public void visitUnknown(CustomNode customNode) {
        visitChildren(customNode);
    }

    public abstract void setMaxLines(int maxLines);

    // Visits each child of the node; the next sibling is read first so a child may unlink itself
    public void visitChildren(Node node) {
        Node next;
        // Every visit method here routes to this loop. A visitor that overrides none of them walks
        // the whole tree depth-first, children in sibling order, and does nothing else.
        for (Node child = node.firstChild; child != null; child = next) {
            next = child.next;
            child.accept((NodeVisitor) this);
        }
    }

    @Override
    public void visitThematicBreak(ThematicBreak thematicBreak) {
        visitChildren(thematicBreak);
    }

    @Override
    public void visitQuote(Quote quote) {
        visitChildren(quote);
    }

    @Override
    public void encodeInlineSerializable(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object obj) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        onElement(serialDescriptor, index);
        // After the hook, encoding is handed to a_2.a with this encoder, the serializer and the
        // value.
        Encoder.a_2.a(this, kSerializer, obj);
    }

    @Override
    public void visitDelimiter(Delimiter delimiter) {
        visitChildren(delimiter);
    }

    @Override
    public void visitHardBreak(HardBreak hardBreak) {
        visitChildren(hardBreak);
    }

    public abstract boolean canHandle(TaskSpec taskSpec);

    @Override
    public void encodeIntElement(int index, int value, ElementDescriptor descriptor) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeInt(value);
    }

    @Override
    public void encodeByteElement(ElementDescriptor descriptor, int index, byte value) {
        NullChecks.checkParameter(descriptor, "descriptor");
        onElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public abstract byte decodeByte();

    @Override
    public void H() {}

    public abstract boolean accepts(Candidate candidate);

    @Override
    public abstract void encodeLong(long value);

    public abstract boolean isActive();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract float decodeFloat();

    public abstract void captureValues(ValuesSnapshot values);

    public abstract List resolve(String key, List items);

    @Override
    public abstract double decodeDouble();

    public abstract MetadataResult decodeFromBuffer(InputBuffer inputBuffer, ByteBuffer buffer);

    public abstract void onEvent(Event event);

    public void onElement(SerialDescriptor serialDescriptor, int index) {
        // Default hook that every element encoder calls before the value. It only checks its
        // argument, and subclasses may override it to react to each element.
        NullChecks.checkParameter(serialDescriptor, "descriptor");
    }

    @Override
    public abstract boolean decodeBoolean();

    public abstract Object execute(TaskRef taskRef);

    @Override
    public StructureCodec selfStructure(SerialDescriptor serialDescriptor) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
        // Returning this means beginStructure hands callers the same object.
        return this;
    }

    @Override
    public abstract char decodeChar();

    public abstract KSerializer findSerializer(ClassRef type, List typeArguments);

    @Override
    public void endStructure(SerialDescriptor serialDescriptor) {
        NullChecks.checkParameter(serialDescriptor, "descriptor");
    }

    @Override
    public abstract void encodeShort(short value);

    public String getLabel() {
        // Text accessors default to null; subclasses may override them.
        return null;
    }

    public String getTitle() {
        return null;
    }

    public abstract DecodeStrategy findDeserializer(String name, ClassRef type);

    public abstract EncodeStrategy findValueSerializer(Object value, ClassRef type);

    public String getDescription() {
        return null;
    }

    public abstract long computeDelay(ViewGroup sceneRoot, DaggerViewModelBase owner, ValuesSnapshot startValues, ValuesSnapshot endValues);

    public abstract void cancelImage(RealmReference realmReference);

    @Override
    public void m0() {}

    @Override
    public abstract String decodeString();

    @Override
    public abstract int decodeInt();

    public abstract void setTypeface(Typeface typeface, boolean flag);

    @Override
    public abstract void decodeNull();

    /**
     * In ImageBoundsCalculator, an 800 by 400 image with no size spec on a 400-wide canvas gets
     * scale 2.0 and bounds (0, 0, 400, 200). A 50% width on that canvas gives 200, and the 2.0
     * aspect ratio then gives a height of 100.
     */
    public abstract Rect computeBounds(RealmReference realmReference);

    @Override
    public abstract boolean decodeNotNullMark();

    @Override
    public Encoder encodeInline(InlineDescriptor inlineDescriptor) {
        NullChecks.checkParameter(inlineDescriptor, "inlineDescriptor");
        // Inline values are encoded by this same encoder.
        return this;
    }

    @Override
    public abstract long decodeLong();

    @Override
    public abstract void encodeInt(int value);
}
