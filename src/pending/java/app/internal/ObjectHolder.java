/*
 * Wraps one untyped target object and adapts it to several roles: a latch for task callbacks, a
 * settable task, a Data Matrix error corrector, a Parcel reader, a quirk list, Android Resources,
 * a license activity, an upload handler or an analytics bridge. Each method casts target to the
 * one type it needs. A holder therefore only works for the methods that match what its constructor
 * stored, and any other call fails with ClassCastException. For example, the no-argument form
 * pairs with the three task callbacks, the int form with 11 pairs with decodeMatrix, and the
 * String form pairs with the Parcel readers.
 */
package app.internal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.datamatrix.decoder.DecodedBitStreamParser;

import analytics.AnalyticsBridge;

import appcore.AnalyticsClient;
import appcore.ModuleProvider;
import appcore.UnitPacking;

import async.SettableTask;

import barcode.BitGrid;
import barcode.DecodeResult;

import bitmap.AudioRecorder;

import camera.DeviceQuirk;

import kotlin.jvm.internal.Intrinsics;

import compat.Api28Impl;

import correction.ErrorCorrector;

import engine.AppComponent;

import events.EventLogger;

import galois.GaloisField;

import gridparse.GridParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import legacy.LegacyImpl;

import licensedata.LicenseEntry;

import licenses.LicenseResourceLoader;
import licenses.ScrollRestorer;

import measurement.UploadCallback;
import measurement.UploadHandler;

import options.DecodeOptions;

import provider.ClientProvider;

import res.PackageResources;

import symbol.CodewordBlock;
import symbol.SymbolVersion;

import tasks.TaskCancelListener;
import tasks.TaskCompleteListener;
import tasks.TaskFailureListener;
import tasks.TaskResult;
import tasks.TaskSuccessListener;

import transcode.Transcoder;

import units.UnitType;
import units.UnitValue;

import util.CommonUtils;

/**
 * Each interface method forwards to target, so one class can be registered as any of these
 * listeners or providers.
 */
public final class ObjectHolder implements Transcoder, UploadCallback, TaskCompleteListener, TaskSuccessListener, TaskFailureListener, TaskCancelListener, ClientProvider, EventLogger {
    /**
     * Set by a constructor, and its runtime type decides which methods can be called; the field is
     * public and not final, so assigning it later changes which methods work.
     */
    public Object target;

    /**
     * Generic form where the caller picks the target, such as the license activity, upload
     * handler, analytics bridge or client provider that other methods cast to.
     */
    public ObjectHolder(Object obj) {
        this.target = obj;
    }

    /**
     * Latch with count 1: the first of onFailure, onComplete or onSuccess opens it, and later
     * count-downs have no effect because the count is already zero.
     */
    public ObjectHolder() {
        this.target = new CountDownLatch(1);
    }

    /**
     * A failure opens the latch just like a success does, so a thread waiting on it learns only
     * that the task ended, not how.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Passes every argument through unchanged to the UploadHandler held in target.
     */
    @Override
    public final void reportError(String source, int status, Throwable error, byte[] body, Map headers) {
        ((UploadHandler) this.target).handleResponse(source, status, error, body, headers);
    }

    /**
     * Builds the license screen for the OssLicensesActivity in target and ignores the task
     * argument. Nothing happens when the activity is destroyed or finishing, so no UI work is done
     * on an activity that is going away.
     */
    @Override
    public final void loadLicenseContent(TaskResult task) {
        OssLicensesActivity ossLicensesActivity = (OssLicensesActivity) this.target;
        if (!((OssLicensesActivity) this.target).isDestroyed()) {
            if (!((OssLicensesActivity) this.target).isFinishing()) {
                // The activity's own package name is the default, and a present Z value replaces
                // it; every resource lookup below uses this name.
                String packageName = ossLicensesActivity.getPackageName();
                if (((OssLicensesActivity) this.target).Z.isPresent()) {
                    packageName = (String) ((OssLicensesActivity) this.target).Z.get();
                }
                OssLicensesActivity ossLicensesActivity2 = (OssLicensesActivity) this.target;
                LicenseResourceLoader loader = ossLicensesActivity2.i1;
                // j1 must be loaded before the layout and the two view lookups, because each of
                // them resolves names against j1's Resources and package name.
                ossLicensesActivity2.j1 = LicenseResourceLoader.load(ossLicensesActivity2, packageName);
                OssLicensesActivity ossLicensesActivity3 = (OssLicensesActivity) this.target;
                LicenseResourceLoader layoutLoader = ossLicensesActivity3.i1;
                LayoutInflater layoutInflater = ossLicensesActivity3.getLayoutInflater();
                PackageResources layoutResources = ((OssLicensesActivity) this.target).j1;
                Resources resources = layoutResources.resources;
                // The layout and view ids are found by string name with getIdentifier, which
                // returns 0 when a name does not exist in that package.
                XmlResourceParser layout = resources.getXml(resources.getIdentifier("libraries_social_licenses_license_activity",
                        "layout", layoutResources.packageName));
                // The content view must be set before the findViewById calls, because they search
                // the hierarchy inflated here.
                ossLicensesActivity3.setContentView(layoutInflater.inflate(layout, null, false));
                OssLicensesActivity ossLicensesActivity4 = (OssLicensesActivity) this.target;
                LicenseResourceLoader scrollLoader = ossLicensesActivity4.i1;
                PackageResources scrollResources = ossLicensesActivity4.j1;
                ossLicensesActivity4.M = (ScrollView) ossLicensesActivity4.findViewById(scrollResources.resources.getIdentifier("license_activity_scrollview",
                        "id", scrollResources.packageName));
                OssLicensesActivity ossLicensesActivity5 = (OssLicensesActivity) this.target;
                LicenseResourceLoader textLoader = ossLicensesActivity5.i1;
                PackageResources textResources = ossLicensesActivity5.j1;
                ossLicensesActivity5.Q = (TextView) ossLicensesActivity5.findViewById(textResources.resources.getIdentifier("license_activity_textview",
                        "id", textResources.packageName));
                // A present Y value overwrites L; otherwise L keeps whatever it already held.
                if (((OssLicensesActivity) this.target).Y.isPresent()) {
                    OssLicensesActivity ossLicensesActivity6 = (OssLicensesActivity) this.target;
                    ossLicensesActivity6.L = (String) ossLicensesActivity6.Y.get();
                }
                String currentText = ((OssLicensesActivity) this.target).L;
                // The text is read from the LicenseEntry H, using its offset and length into a
                // third_party_licenses resource, only when L is still null or empty.
                if (currentText == null || currentText.isEmpty()) {
                    OssLicensesActivity ossLicensesActivity7 = (OssLicensesActivity) this.target;
                    LicenseEntry entry = ossLicensesActivity7.H;
                    long offset = entry.offset;
                    int length = entry.length;
                    String path = entry.path;
                    String licenseText = null;
                    // An empty path means the text is in this app's own third_party_licenses
                    // resource; any other path names a jar file that carries it under res/raw.
                    if (path.isEmpty()) {
                        licenseText = CommonUtils.readLicenseResource(length, offset, ossLicensesActivity7, "third_party_licenses");
                    } else {
                        JarFile jarFile;
                        try {
                            jarFile = new JarFile(path);
                        } catch (IOException e) {
                            // An IOException from opening or reading the jar is rethrown as an
                            // unchecked RuntimeException with the same message.
                            throw new RuntimeException("Failed to read license text.", e);
                        }
                        try {
                            JarEntry jarEntry = jarFile.getJarEntry("res/raw/third_party_licenses");
                            if (jarEntry != null) {
                                licenseText = CommonUtils.readLicenseStream(jarFile.getInputStream(jarEntry), offset, length);
                            }
                        } catch (IOException e) {
                            throw new RuntimeException("Failed to read license text.", e);
                        } finally {
                            try {
                                jarFile.close();
                            } catch (IOException unused) {
                            }
                        }
                        // A jar without the entry leaves licenseText null, and the method fails
                        // here with the jar path in the message.
                        if (licenseText == null) {
                            throw new RuntimeException(path + " does not contain res/raw/third_party_licenses");
                        }
                    }
                    ossLicensesActivity7.L = licenseText;
                }
                OssLicensesActivity ossLicensesActivity8 = (OssLicensesActivity) this.target;
                // Only a null L triggers the fallback error string; an empty text is shown as it
                // is.
                if (ossLicensesActivity8.L == null) {
                    ossLicensesActivity8.L = ossLicensesActivity8.getString(com.fenlavel.chat.R.string.license_content_error);
                }
                OssLicensesActivity ossLicensesActivity9 = (OssLicensesActivity) this.target;
                ossLicensesActivity9.Q.setText(ossLicensesActivity9.L);
                OssLicensesActivity ossLicensesActivity10 = (OssLicensesActivity) this.target;
                // When X is 0 the method ends here. Otherwise ScrollRestorer is posted to the
                // scroll view's queue, so it runs on the UI thread after this method returns, with
                // the new text already set.
                if (ossLicensesActivity10.X == 0) {
                    return;
                }
                ossLicensesActivity10.M.post(new ScrollRestorer(this));
            }
        }
    }

    @Override
    public final AppComponent wrapResources(AppComponent appComponent, DecodeOptions options) {
        Resources resources = (Resources) this.target;
        return appComponent == null ? null : new AudioRecorder(resources, appComponent);
    }

    /**
     * True if the class of any list element is klass or a subclass or implementer of it, and false
     * for an empty list. findByClass differs because it needs an exact class match.
     */
    public final boolean containsInstanceOf(Class klass) {
        for (DeviceQuirk quirk : (List<DeviceQuirk>) this.target) {
            if (klass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Number of bytes left in the Parcel between the current position and the end.
     */
    public final int dataAvailable() {
        return ((Parcel) this.target).dataAvail();
    }

    /**
     * Reads raw codewords from a Data Matrix bit grid with the diagonal placement walk and splits
     * them into interleaved Reed-Solomon blocks. It corrects each block with the ErrorCorrector in
     * target, de-interleaves the data bytes and passes them to the zxing bit stream parser. It
     * needs a holder built with ObjectHolder(11). A codeword count other than the version's total
     * throws FormatException, and a block that cannot be corrected throws ChecksumException.
     */
    public final DecodeResult decodeMatrix(BitGrid bits) throws FormatException, ChecksumException {
        // GridParser supplies the symbol version, the data grid to walk and a visited grid that is
        // checked before each normal codeword read.
        GridParser parser = new GridParser(bits);
        SymbolVersion version = (SymbolVersion) parser.version;
        byte[] codewords = new byte[version.totalCodewords];
        BitGrid mapping = (BitGrid) parser.grid;
        int numRows = mapping.height;
        int numColumns = mapping.width;
        // The walk starts at row 4, column 0, and moves in diagonal steps of 2. It may step
        // outside the grid, and the bounds checks below absorb those steps.
        int row = 4;
        int column = 0;
        int resultOffset = 0;
        // Each corner pattern is read at most once; the flags stop a second read if the walk
        // reaches the same start position again.
        boolean corner1Read = false;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        // Walk the grid diagonally, reading the four special corner patterns when their start position is reached
        do {
            // Corner 1 starts when the walk is at row numRows, column 0. It packs 8 modules into
            // one codeword: three from the bottom row at the left, then five from the top-right
            // corner, setting bit 128 first and bit 1 last. If only the first and last modules are
            // set, the codeword is 128|1 = 129, stored as byte -127.
            if (row == numRows && column == 0 && !corner1Read) {
                int next = resultOffset + 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 128);
                }
                if (parser.readModule(numRows - 1, 1, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 64);
                }
                if (parser.readModule(numRows - 1, 2, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 32);
                }
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 16);
                }
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 8);
                }
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 4);
                }
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 2);
                }
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
                    codewords[resultOffset] = (byte) (codewords[resultOffset] | 1);
                }
                row -= 2;
                column += 2;
                resultOffset = next;
                corner1Read = true;
            } else {
                int secondLastRow = numRows - 2;
                // Corner 2 starts at row numRows-2, column 0, when the column count is not a
                // multiple of 4; 10 columns give 10 & 3 = 2, so it applies. It reads three modules
                // down the left edge, four from the right end of the top row and one below them.
                if (row == secondLastRow && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                    int next = resultOffset + 1;
                    if (parser.readModule(numRows - 3, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 128);
                    }
                    if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 64);
                    }
                    if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 32);
                    }
                    if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 16);
                    }
                    if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 8);
                    }
                    if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 4);
                    }
                    if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 2);
                    }
                    if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 1);
                    }
                    resultOffset = next;
                    row -= 2;
                    column += 2;
                    corner2Read = true;
                } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                    int next = resultOffset + 1;
                    if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 128);
                    }
                    if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 64);
                    }
                    if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 32);
                    }
                    if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 16);
                    }
                    if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 8);
                    }
                    if (parser.readModule(1, numColumns - 3, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 4);
                    }
                    if (parser.readModule(1, numColumns - 2, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 2);
                    }
                    if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 1);
                    }
                    resultOffset = next;
                    row -= 2;
                    column += 2;
                    corner3Read = true;
                } else if (row == secondLastRow && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                    int next = resultOffset + 1;
                    if (parser.readModule(numRows - 3, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 128);
                    }
                    if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 64);
                    }
                    if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 32);
                    }
                    if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 16);
                    }
                    if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 8);
                    }
                    if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 4);
                    }
                    if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 2);
                    }
                    if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
                        codewords[resultOffset] = (byte) (codewords[resultOffset] | 1);
                    }
                    resultOffset = next;
                    row -= 2;
                    column += 2;
                    corner4Read = true;
                } else {
                    // Sweep up and to the right
                    do {
                        // A codeword is read only at a position inside the grid whose visited bit
                        // is clear; visited is indexed column first, then row. Steps outside the
                        // grid still advance the walk.
                        if (row < numRows && column >= 0 && !((BitGrid) parser.visited).get(column, row)) {
                            codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                            resultOffset++;
                        }
                        row -= 2;
                        column += 2;
                    } while (row >= 0 && column < numColumns);
                    // Moves from the end of the up-right sweep to the start of the next down-left
                    // diagonal: one row down and three columns right.
                    row++;
                    column += 3;
                    // Sweep down and to the left
                    do {
                        // Mirror of the up-right sweep, which checks the row's lower bound and the
                        // column's upper bound instead.
                        if (row >= 0 && column < numColumns && !((BitGrid) parser.visited).get(column, row)) {
                            codewords[resultOffset] = (byte) parser.readCodeword(row, column, numRows, numColumns);
                            resultOffset++;
                        }
                        row += 2;
                        column -= 2;
                    } while (row < numRows && column >= 0);
                    // Moves to the start of the next up-right sweep: three rows down and one
                    // column right. The outer loop ends only when both row and column have passed
                    // their limits.
                    row += 3;
                    column++;
                }
            }
        } while (row < numRows || column < numColumns);
        // Every codeword slot must be filled; any other count means the grid does not match its
        // version, and the method ends in FormatException.
        if (resultOffset == ((SymbolVersion) parser.version).totalCodewords) {
            SymbolVersion.BlockLayout layout = version.blocks;
            // The block count is the sum over the block groups. Each block is sized for its
            // group's data codewords plus the shared error count, so 5 data and 7 error codewords
            // give a 12-byte block.
            int totalBlocks = 0;
            for (SymbolVersion.BlockGroup group : layout.groups) {
                totalBlocks += group.count;
            }
            CodewordBlock[] blocks = new CodewordBlock[totalBlocks];
            int blockCount = 0;
            for (SymbolVersion.BlockGroup group : layout.groups) {
                for (int n = 0; n < group.count; n++) {
                    blocks[blockCount] = new CodewordBlock(new byte[layout.errorCodewordsPerBlock + group.dataCodewords], group.dataCodewords);
                    blockCount++;
                }
            }
            // This is the first block's data length, and shorterBlockLength is one less. Every
            // block gets data positions 0 to shorterBlockLength-1 in the first pass.
            int longerBlockLength = blocks[0].codewords.length - layout.errorCodewordsPerBlock;
            int shorterBlockLength = longerBlockLength - 1;
            int rawOffset = 0;
            // Data codewords are interleaved across all blocks
            for (int position = 0; position < shorterBlockLength; position++) {
                // Round-robin: with 2 blocks, raw codewords 0, 1, 2 and 3 go to block 0 position
                // 0, block 1 position 0, block 0 position 1 and block 1 position 1.
                for (int block = 0; block < blockCount; block++) {
                    blocks[block].codewords[position] = codewords[rawOffset];
                    rawOffset++;
                }
            }
            // Version 24 is handled apart: only its first 8 blocks take a codeword at the last
            // data position, and its error codewords are laid down starting from block 8.
            boolean specialVersion = version.number == 24;
            int longerBlocks = specialVersion ? 8 : blockCount;
            // For every other version, all blocks get this last data codeword.
            for (int block = 0; block < longerBlocks; block++) {
                blocks[block].codewords[shorterBlockLength] = codewords[rawOffset];
                rawOffset++;
            }
            int blockLength = blocks[0].codewords.length;
            // Error codewords are also dealt round-robin. For version 24 the block index rotates
            // to start at 8, and blocks past index 7 write one position earlier, because they
            // skipped the extra data codeword.
            for (int position = longerBlockLength; position < blockLength; position++) {
                for (int block = 0; block < blockCount; block++) {
                    int blockIndex;
                    if (specialVersion) {
                        blockIndex = (block + 8) % blockCount;
                    } else {
                        blockIndex = block;
                    }
                    blocks[blockIndex].codewords[(specialVersion && blockIndex > 7) ? position - 1 : position] = codewords[rawOffset];
                    rawOffset++;
                }
            }
            // A count mismatch here throws IllegalArgumentException, not FormatException.
            if (rawOffset != version.totalCodewords) {
                throw new IllegalArgumentException();
            }
            int totalDataBytes = 0;
            // The result size is the sum of data codewords over all blocks.
            for (int block = 0; block < totalBlocks; block++) {
                totalDataBytes += blocks[block].dataCount;
            }
            byte[] resultBytes = new byte[totalDataBytes];
            for (int block = 0; block < totalBlocks; block++) {
                CodewordBlock codewordBlock = blocks[block];
                byte[] codewordBytes = codewordBlock.codewords;
                int dataCount = codewordBlock.dataCount;
                int codewordCount = codewordBytes.length;
                int[] values = new int[codewordCount];
                // Each signed byte is masked to the range 0..255, so byte -127 becomes 129 before
                // correction.
                for (int k = 0; k < codewordCount; k++) {
                    values[k] = codewordBytes[k] & 255;
                }
                try {
                    ((ErrorCorrector) this.target).correct(values, codewordBytes.length - dataCount);
                    for (int k = 0; k < dataCount; k++) {
                        codewordBytes[k] = (byte) values[k];
                    }
                    for (int k = 0; k < dataCount; k++) {
                        // De-interleaves the data: block b's k-th byte lands at index
                        // k*totalBlocks+b, so with 3 blocks, block 1's bytes go to indexes 1, 4
                        // and 7.
                        resultBytes[(k * totalBlocks) + block] = codewordBytes[k];
                    }
                } catch (ReedSolomonException unused) {
                    // An uncorrectable block surfaces as the ChecksumException that the method
                    // declares.
                    throw ChecksumException.getChecksumInstance();
                }
            }
            // Only the corrected data bytes, without error codewords, reach the bit stream parser.
            return DecodedBitStreamParser.decode(resultBytes);
        }
        throw FormatException.getFormatInstance();
    }

    public final float readFloatValue() {
        // Reads the float at the Parcel's current position; readTextUnit relies on this for the
        // value that follows its type byte.
        return ((Parcel) this.target).readFloat();
    }

    /**
     * Reads one type byte and, unless the type is treated as 0, the float that follows, and packs
     * both into a long. Bytes 1 and 2 map to 1L<<32 and 2L<<32. When UnitType.matches equates the
     * type with 0L, the result is UNSPECIFIED and no float is read, so the Parcel advances by one
     * byte only.
     */
    public final long readTextUnit() {
        byte readByte = ((Parcel) this.target).readByte();
        long unitType;
        // 1 and 2 select a packed unit type, anything else means none
        if (readByte == 1) {
            unitType = 4294967296L;
        } else if (readByte == 2) {
            unitType = 8589934592L;
        } else {
            unitType = 0L;
        }
        if (UnitType.matches(unitType, 0L)) {
            return UnitValue.UNSPECIFIED;
        }
        return UnitPacking.pack(unitType, readFloatValue());
    }

    /**
     * Returns the first element whose class is exactly cls, so subclasses do not match; null means
     * no match or an empty list.
     */
    public final DeviceQuirk findByClass(Class cls) {
        for (DeviceQuirk quirk : (List<DeviceQuirk>) this.target) {
            if (quirk.getClass() == cls) {
                return quirk;
            }
        }
        return null;
    }

    /**
     * Completes the SettableTask in target with an error, all under task.lock. The complete flag
     * and the exception are set before notifyAll wakes threads waiting on that lock, and listeners
     * are dispatched while the lock is still held. A call on a task that is already complete
     * throws IllegalStateException and changes nothing.
     */
    public final void setException(Exception exc) {
        SettableTask task = (SettableTask) this.target;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exc;
                task.lock.notifyAll();
                task.dispatchListeners();
            } else {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsBridge) this.target).logEvent("clx", "_ae", bundle);
    }

    /**
     * Success is handled like failure and completion: the result obj is ignored and the latch
     * counts down.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object createAnalyticsClient() {
        Context context = ((ModuleProvider) ((ClientProvider) this.target)).module.context;
        CommonUtils.checkNotNull(context);
        return new AnalyticsClient(context);
    }

    /**
     * Picks target by code: 4 gives a new SettableTask and 11 an ErrorCorrector over the Data
     * Matrix field for decodeMatrix. 14 gives null, and any other value gives Api28Impl on SDK 28
     * and up or LegacyImpl below.
     */
    public ObjectHolder(int i) {
        Object obj;
        if (i != 4) {
            if (i != 11) {
                if (i != 14) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        obj = new Api28Impl();
                    } else {
                        obj = new LegacyImpl();
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = new ErrorCorrector(GaloisField.DATA_MATRIX);
            }
        } else {
            obj = new SettableTask<>();
        }
        this.target = obj;
    }

    /**
     * Decodes Base64 text into a Parcel taken from Parcel.obtain for use by dataAvailable,
     * readFloatValue and readTextUnit.
     */
    public ObjectHolder(String encoded) {
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain()");
        this.target = obtain;
        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
        byte[] decode = Base64.decode(encoded, 0);
        ((Parcel) this.target).unmarshall(decode, 0, decode.length);
        ((Parcel) this.target).setDataPosition(0);
    }

    /**
     * Target for wrapResources.
     */
    public ObjectHolder(Resources resources) {
        this.target = resources;
    }

    public ObjectHolder(ArrayList arrayList) {
        // Copies the list, so later changes to the caller's list do not affect containsInstanceOf
        // or findByClass.
        this.target = new ArrayList(arrayList);
    }
}
