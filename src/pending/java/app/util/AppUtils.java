/*
 * Gathers unrelated static helpers: log formatting and tracing, verification emoji lookup, result
 * maps for the React Native bridge, Realm queries and entity-to-model mapping for event annotation
 * summaries, image-header and sample-size decisions, byte and XML parsing, HKDF key derivation,
 * Gson command conversion and Compose content alpha. State is shared only through a few static
 * fields: the reflective putIBinder method cached by putBinder, and the Room database that
 * getDatabase builds once under the class lock. Several helpers chain together.
 * formatExceptionMessage feeds the log helpers, combinations feeds getWidthsValue, whereRoom feeds
 * whereRoomAndEvent and getOrCreateAggregatedSummary, toJsonTree feeds deserialize, and
 * contentAlpha backs the three alpha levels. The interface methods at the end are mostly empty or
 * return their input.
 */
package app.util;

import android.app.Application;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.room.Room;

import com.fenlavel.chat.R;
import com.fenlavel.sms.StartStopBridge;
import com.fenlavel.sms.commands.Command;
import com.fenlavel.sms.database.BridgedEntitiesDatabase;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.squareup.moshi.JsonAdapter;

import common.CoroutineUtils;

import core.EventQueries;
import core.PackageContext;

import conversion.EventMapper;

import dagger.hilt.internal.GeneratedComponentManager;

import database.AnnotationsSummaryEntity;
import database.EditSummaryEntity;
import database.EditionEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import database.PollSummaryEntity;
import database.ReactionSummaryEntity;
import database.ReferencesSummaryEntity;
import database.SummaryStateEntity;

import aggregation.AggregatedSummaryEntity;

import expansion.ExpansionZipFile;

import h4.y0_2;

import helpers.GsonHelper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import ipc.DataBinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import json.MoshiProvider;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.Symbol;

import layout.GridSize;

import listeners.SessionListeners;

import mapper.AggregatedSummaryMapper;

import media.PlatformUtil;

import model.AnnotationsSummary;
import model.EditSummary;
import model.PollSummary;
import model.ReactionSummary;
import model.ReferencesSummary;
import model.SummaryState;

import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.identity.ThreePid;
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum;
import org.gallarel.android.sdk.api.session.room.model.PollSummaryContent;
import org.gallarel.android.sdk.internal.database.mapper.ContentMapper;
import org.xmlpull.v1.XmlPullParser;

import pj.d2_2;

import presence.UserPresenceEntity;

import segments.TextSegment;

import session.SessionHandle;

import presence.UserPresence;

import style.FontHolder;

import summary.AggregatedSummary;

import threepid.ThreePidEntity;

import timber.log.Timber;

import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation;

import work.BridgeForegroundInfo;

/**
 * Besides the static helpers, instances satisfy several interfaces at once; the same object can be
 * passed wherever any of them is expected, and construct serves Gson's ObjectConstructor by
 * yielding a fresh TreeSet.
 */
public class AppUtils implements
        w_2,
        fl.u_2,
        y0_2,
        et.b,
        d2_2,
        ObjectConstructor {

    // The unique instance
    public static AppUtils instance = null;

    public static FontHolder cachedLightFont;

    public static FontHolder cachedDarkFont;

    /**
     * Caches the reflective Bundle.putIBinder lookup for putBinder on platforms below 18; it stays
     * null until the first such call succeeds in finding the method.
     */
    public static Method putIBinderMethod;

    /**
     * Volatile so that the unlocked first read in getDatabase sees a fully built database once
     * another thread has published it inside the class lock.
     */
    public static volatile BridgedEntitiesDatabase database;

    /**
     * INSTANCE, NO_OP and DEFAULT are three distinct objects created at class load, separate again
     * from the lazily created instance field, so reference comparisons between any two of them are
     * false.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public static final AppUtils NO_OP = new AppUtils();

    public static final Symbol removePreparedSentinel = new Symbol("REMOVE_PREPARED");

    public static final AppUtils DEFAULT = new AppUtils();

    // trace section

    public static void beginTraceSection(String traceName) {
        // Below platform level 18 both trace calls do nothing. From 18 up, each beginTraceSection
        // must be matched by an endTraceSection on the same thread, because sections nest per
        // thread.
        if (PlatformUtil.SDK_INT >= 18) {
            Trace.beginSection(traceName);
        }
    }

    public static void endTraceSection() {
        if (PlatformUtil.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        // Both log helpers route through formatExceptionMessage, so a network-lookup failure
        // anywhere in the cause chain is logged as one short line instead of a full trace.
        Log.e(tag, formatExceptionMessage(message, throwable));
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, formatExceptionMessage(message, throwable));
    }

    /**
     * Walks the whole cause chain, not just the top throwable, looking for an
     * UnknownHostException. If one is found, the trace is replaced by a fixed one-line note;
     * otherwise the full stack trace is used, with tabs widened to four spaces. With a null
     * throwable the message is returned unchanged, even if it is null.
     */
    public static String formatExceptionMessage(String message, Throwable throwable) {
        String stacktrace = null;
        if (throwable != null) {
            boolean containsUnknownHostException = false;
            Throwable current = throwable;
            while (current != null) {
                if (current instanceof UnknownHostException) {
                    containsUnknownHostException = true;
                    break;
                }
                current = current.getCause();
            }
            if (containsUnknownHostException) {
                stacktrace = "UnknownHostException (no network)";
            } else {
                stacktrace = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
            }
        }
        if (!TextUtils.isEmpty(stacktrace)) {
            // Every trace line gets a two-space indent under the message. For example, message "x"
            // with trace "A\n\tat B" becomes "x\n  A\n      at B\n": the tab turned into four
            // spaces, then the newline added two more.
            stacktrace = stacktrace.replace("\n", "\n  ");
            message = message + "\n  " + stacktrace + '\n';
        }
        return message;
    }

    public static  EmojiRepresentation getVerificationEmoji(int idx) {
        EmojiRepresentation emoji;

        // The index is reduced modulo 64, so 64 maps to the same entry as 0. A negative index
        // gives a negative remainder in Java, which matches no case and falls to the default
        // entry, as does 63.
        switch (idx % 64) {
            case 0:
                emoji = new EmojiRepresentation("\uD83D\uDC36", R.string.verification_emoji_dog, R.drawable.ic_verification_dog);
                break;
            case 1:
                emoji = new EmojiRepresentation("\uD83D\uDC31", R.string.verification_emoji_cat, R.drawable.ic_verification_cat);
                break;
            case 2:
                emoji = new EmojiRepresentation("\uD83E\uDD81", R.string.verification_emoji_lion, R.drawable.ic_verification_lion);
                break;
            case 3:
                emoji = new EmojiRepresentation("\uD83D\uDC0E", R.string.verification_emoji_horse, R.drawable.ic_verification_horse);
                break;
            case 4:
                emoji = new EmojiRepresentation("\uD83E\uDD84", R.string.verification_emoji_unicorn, R.drawable.ic_verification_unicorn);
                break;
            case 5:
                emoji = new EmojiRepresentation("\uD83D\uDC37", R.string.verification_emoji_pig, R.drawable.ic_verification_pig);
                break;
            case 6:
                emoji = new EmojiRepresentation("\uD83D\uDC18", R.string.verification_emoji_elephant, R.drawable.ic_verification_elephant);
                break;
            case 7:
                emoji = new EmojiRepresentation("\uD83D\uDC30", R.string.verification_emoji_rabbit, R.drawable.ic_verification_rabbit);
                break;
            case 8:
                emoji = new EmojiRepresentation("\uD83D\uDC3C", R.string.verification_emoji_panda, R.drawable.ic_verification_panda);
                break;
            case 9:
                emoji = new EmojiRepresentation("\uD83D\uDC13", R.string.verification_emoji_rooster, R.drawable.ic_verification_rooster);
                break;
            case 10:
                emoji = new EmojiRepresentation("\uD83D\uDC27", R.string.verification_emoji_penguin, R.drawable.ic_verification_penguin);
                break;
            case 11:
                emoji = new EmojiRepresentation("\uD83D\uDC22", R.string.verification_emoji_turtle, R.drawable.ic_verification_turtle);
                break;
            case 12:
                emoji = new EmojiRepresentation("\uD83D\uDC1F", R.string.verification_emoji_fish, R.drawable.ic_verification_fish);
                break;
            case 13:
                emoji = new EmojiRepresentation("\uD83D\uDC19", R.string.verification_emoji_octopus, R.drawable.ic_verification_octopus);
                break;
            case 14:
                emoji = new EmojiRepresentation("\uD83E\uDD8B", R.string.verification_emoji_butterfly, R.drawable.ic_verification_butterfly);
                break;
            case 15:
                emoji = new EmojiRepresentation("\uD83C\uDF37", R.string.verification_emoji_flower, R.drawable.ic_verification_flower);
                break;
            case 16:
                emoji = new EmojiRepresentation("\uD83C\uDF33", R.string.verification_emoji_tree, R.drawable.ic_verification_tree);
                break;
            case 17:
                emoji = new EmojiRepresentation("\uD83C\uDF35", R.string.verification_emoji_cactus, R.drawable.ic_verification_cactus);
                break;
            case 18:
                emoji = new EmojiRepresentation("\uD83C\uDF44", R.string.verification_emoji_mushroom, R.drawable.ic_verification_mushroom);
                break;
            case 19:
                emoji = new EmojiRepresentation("\uD83C\uDF0F", R.string.verification_emoji_globe, R.drawable.ic_verification_globe);
                break;
            case 20:
                emoji = new EmojiRepresentation("\uD83C\uDF19", R.string.verification_emoji_moon, R.drawable.ic_verification_moon);
                break;
            case 21:
                emoji = new EmojiRepresentation("\u2601\uFE0F", R.string.verification_emoji_cloud, R.drawable.ic_verification_cloud);
                break;
            case 22:
                emoji = new EmojiRepresentation("\uD83D\uDD25", R.string.verification_emoji_fire, R.drawable.ic_verification_fire);
                break;
            case 23:
                emoji = new EmojiRepresentation("\uD83C\uDF4C", R.string.verification_emoji_banana, R.drawable.ic_verification_banana);
                break;
            case 24:
                emoji = new EmojiRepresentation("\uD83C\uDF4E", R.string.verification_emoji_apple, R.drawable.ic_verification_apple);
                break;
            case 25:
                emoji = new EmojiRepresentation("\uD83C\uDF53", R.string.verification_emoji_strawberry, R.drawable.ic_verification_strawberry);
                break;
            case 26:
                emoji = new EmojiRepresentation("\uD83C\uDF3D", R.string.verification_emoji_corn, R.drawable.ic_verification_corn);
                break;
            case 27:
                emoji = new EmojiRepresentation("\uD83C\uDF55", R.string.verification_emoji_pizza, R.drawable.ic_verification_pizza);
                break;
            case 28:
                emoji = new EmojiRepresentation("\uD83C\uDF82", R.string.verification_emoji_cake, R.drawable.ic_verification_cake);
                break;
            case 29:
                emoji = new EmojiRepresentation("\u2764\uFE0F", R.string.verification_emoji_heart, R.drawable.ic_verification_heart);
                break;
            case 30:
                emoji = new EmojiRepresentation("\uD83D\uDE42", R.string.verification_emoji_smiley, R.drawable.ic_verification_smiley);
                break;
            case 31:
                emoji = new EmojiRepresentation("\uD83E\uDD16", R.string.verification_emoji_robot, R.drawable.ic_verification_robot);
                break;
            case 32:
                emoji = new EmojiRepresentation("\uD83C\uDFA9", R.string.verification_emoji_hat, R.drawable.ic_verification_hat);
                break;
            case 33:
                emoji = new EmojiRepresentation("\uD83D\uDC53", R.string.verification_emoji_glasses, R.drawable.ic_verification_glasses);
                break;
            case 34:
                emoji = new EmojiRepresentation("\uD83D\uDD27", R.string.verification_emoji_spanner, R.drawable.ic_verification_spanner);
                break;
            case 35:
                emoji = new EmojiRepresentation("\uD83C\uDF85", R.string.verification_emoji_santa, R.drawable.ic_verification_santa);
                break;
            case 36:
                emoji = new EmojiRepresentation("\uD83D\uDC4D", R.string.verification_emoji_thumbs_up, R.drawable.ic_verification_thumbs_up);
                break;
            case 37:
                emoji = new EmojiRepresentation("\u2602\uFE0F", R.string.verification_emoji_umbrella, R.drawable.ic_verification_umbrella);
                break;
            case 38:
                emoji = new EmojiRepresentation("\u231B", R.string.verification_emoji_hourglass, R.drawable.ic_verification_hourglass);
                break;
            case 39:
                emoji = new EmojiRepresentation("\u23F0", R.string.verification_emoji_clock, R.drawable.ic_verification_clock);
                break;
            case 40:
                emoji = new EmojiRepresentation("\uD83C\uDF81", R.string.verification_emoji_gift, R.drawable.ic_verification_gift);
                break;
            case 41:
                emoji = new EmojiRepresentation("\uD83D\uDCA1", R.string.verification_emoji_light_bulb, R.drawable.ic_verification_light_bulb);
                break;
            case 42:
                emoji = new EmojiRepresentation("\uD83D\uDCD5", R.string.verification_emoji_book, R.drawable.ic_verification_book);
                break;
            case 43:
                emoji = new EmojiRepresentation("\u270F\uFE0F", R.string.verification_emoji_pencil, R.drawable.ic_verification_pencil);
                break;
            case 44:
                emoji = new EmojiRepresentation("\uD83D\uDCCE", R.string.verification_emoji_paperclip, R.drawable.ic_verification_paperclip);
                break;
            case 45:
                emoji = new EmojiRepresentation("\u2702\uFE0F", R.string.verification_emoji_scissors, R.drawable.ic_verification_scissors);
                break;
            case 46:
                emoji = new EmojiRepresentation("\uD83D\uDD12", R.string.verification_emoji_lock, R.drawable.ic_verification_lock);
                break;
            case 47:
                emoji = new EmojiRepresentation("\uD83D\uDD11", R.string.verification_emoji_key, R.drawable.ic_verification_key);
                break;
            case 48:
                emoji = new EmojiRepresentation("\uD83D\uDD28", R.string.verification_emoji_hammer, R.drawable.ic_verification_hammer);
                break;
            case 49:
                emoji = new EmojiRepresentation("\u260E\uFE0F", R.string.verification_emoji_telephone, R.drawable.ic_verification_phone);
                break;
            case 50:
                emoji = new EmojiRepresentation("\uD83C\uDFC1", R.string.verification_emoji_flag, R.drawable.ic_verification_flag);
                break;
            case 51:
                emoji = new EmojiRepresentation("\uD83D\uDE82", R.string.verification_emoji_train, R.drawable.ic_verification_train);
                break;
            case 52:
                emoji = new EmojiRepresentation("\uD83D\uDEB2", R.string.verification_emoji_bicycle, R.drawable.ic_verification_bicycle);
                break;
            case 53:
                emoji = new EmojiRepresentation("\u2708\uFE0F", R.string.verification_emoji_aeroplane, R.drawable.ic_verification_aeroplane);
                break;
            case 54:
                emoji = new EmojiRepresentation("\uD83D\uDE80", R.string.verification_emoji_rocket, R.drawable.ic_verification_rocket);
                break;
            case 55:
                emoji = new EmojiRepresentation("\uD83C\uDFC6", R.string.verification_emoji_trophy, R.drawable.ic_verification_trophy);
                break;
            case 56:
                emoji = new EmojiRepresentation("\u26BD", R.string.verification_emoji_ball, R.drawable.ic_verification_ball);
                break;
            case 57:
                emoji = new EmojiRepresentation("\uD83C\uDFB8", R.string.verification_emoji_guitar, R.drawable.ic_verification_guitar);
                break;
            case 58:
                emoji = new EmojiRepresentation("\uD83C\uDFBA", R.string.verification_emoji_trumpet, R.drawable.ic_verification_trumpet);
                break;
            case 59:
                emoji = new EmojiRepresentation("\uD83D\uDD14", R.string.verification_emoji_bell, R.drawable.ic_verification_bell);
                break;
            case 60:
                emoji = new EmojiRepresentation("\u2693", R.string.verification_emoji_anchor, R.drawable.ic_verification_anchor);
                break;
            case 61:
                emoji = new EmojiRepresentation("\uD83C\uDFA7", R.string.verification_emoji_headphones, R.drawable.ic_verification_headphones);
                break;
            case 62:
                emoji = new EmojiRepresentation("\uD83D\uDCC1", R.string.verification_emoji_folder, R.drawable.ic_verification_folder);
                break;
            default:
                emoji = new EmojiRepresentation("\uD83D\uDCCC", R.string.verification_emoji_pin, R.drawable.ic_verification_pin);
                break;
        }
        return emoji;
    }

    /**
     * create the result map when the error is a database error.
     *
     * @return the dedicated WritableMap.
     */
    public static WritableMap createDatabaseErrorMap() {
        // Delegates to createMessageMap, so the error text ends up under the same "message" key as
        // any other message.
        return createMessageMap("Database Error");
    }

    /**
     * create the result map for a message.
     *
     * @param messageID the message text
     * @return the dedicated WritableMap.
     */
    public static WritableMap createMessageMap(String messageID) {
        // A fresh map from the bridge's Arguments factory on every call; the single entry is keyed
        // "message".
        WritableMap responseMap = Arguments.createMap();
        responseMap.putString("message", messageID);
        return responseMap;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * Returns the generated Hilt component of the application owning the given context.
     */
    public static Object getHiltComponent(Context context) {
        // Resolves the Application from the application context; anything that does not implement
        // GeneratedComponentManager is rejected with IllegalArgumentException naming its class.
        final Application app = CoroutineUtils.getApplication(context.getApplicationContext());
        if (app instanceof GeneratedComponentManager) {
            return ((GeneratedComponentManager) app).generatedComponent();
        } else {
            throw new IllegalArgumentException(String.format(
                    "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                    app.getClass()));
        }
    }

    /**
     * Synchronized lazy creation: the first caller creates the object and every later caller gets
     * that same one. This object is separate from INSTANCE, NO_OP and DEFAULT.
     */
    public static synchronized AppUtils getInstance() {
        if (null == instance) {
            instance = new AppUtils();
        }

        return instance;
    }

    public static String getRemoteInputText(Intent intent, String remoteInputKey) {
        String text;
        // A plain string extra under the key takes priority. The RemoteInput results bundle is
        // consulted only when that extra is absent, and null is returned if neither holds the key.
        text = intent.getStringExtra(remoteInputKey);

        if (text == null) {
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            if (remoteInput != null) {
                CharSequence charSequence = remoteInput.getCharSequence(remoteInputKey);
                if (charSequence != null) {
                    text = charSequence.toString();
                }
            }
        }

        return text;
    }

    /**
     * location must be non-null because its length is read directly. A null command or fileName is
     * appended as the text "null", which is why their lengths come from String.valueOf. For
     * example, ("a", "b", "c") gives "a:b:c".
     */
    public static String joinWithColons(String location, String command, String fileName) {
        int length = location.length();
        int commandLength = String.valueOf(command).length();
        int fileNameLength = String.valueOf(fileName).length();
        return new StringBuilder(length + 2 + commandLength + fileNameLength)
                .append(location)
                .append(":")
                .append(command)
                .append(":")
                .append(fileName)
                .toString();
    }

    /**
     * Same rule as joinWithColons: first must be non-null, and a null second becomes "null". For
     * example, ("x", null) gives "x:null".
     */
    public static String joinWithColon(String first, String second) {
        int length = first.length();
        int secondLength = String.valueOf(second).length();
        return new StringBuilder(length + 1 + secondLength).append(first).append(":").append(second).toString();
    }

    public static AggregatedSummaryEntity findAggregatedSummary(Realm realm, String eventId) {
        // Matches eventId case-sensitively and returns the first hit, or null when no summary
        // exists for that event.
        RealmQuery query = realm.where(AggregatedSummaryEntity.class);
        query.equalTo("eventId", eventId, Case.SENSITIVE);
        return (AggregatedSummaryEntity) query.findFirst();
    }

    public static ThreePidEntity findThreePidEntity(Realm realm, ThreePid threePid) {
        RealmQuery query = realm.where(ThreePidEntity.class);
        // The key stored in the entity is derived by ThreePidEntity.Companion.toKey, so lookups
        // must go through the same conversion to match.
        query.equalTo("threePid", ThreePidEntity.Companion.toKey(threePid), Case.SENSITIVE);
        return (ThreePidEntity) query.findFirst();
    }

    /**
     * Opens the main and patch expansion (.obb) files of the package, if present.
     */
    public static ExpansionZipFile openExpansionFiles(PackageContext context, int mainVersion, int patchVersion) {
        String packageName = context.getPackageName();
        Vector<String> paths = new Vector<>();
        // Looks only when external storage is mounted, and only for versions above zero. A main
        // file is named like main.<version>.<package>.obb inside Android/obb/<package>. Candidates
        // that are not regular files are skipped.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File obbDir = new File(externalStorageDirectory.toString() + "/Android/obb/" + packageName);
            if (obbDir.exists()) {
                if (mainVersion > 0) {
                    String path = new StringBuilder().append(obbDir).append(File.separator)
                            .append("main.").append(mainVersion).append(".").append(packageName).append(".obb").toString();
                    if (new File(path).isFile()) {
                        paths.add(path);
                    }
                }
                if (patchVersion > 0) {
                    String path = new StringBuilder().append(obbDir).append(File.separator)
                            .append("patch.").append(patchVersion).append(".").append(packageName).append(".obb").toString();
                    if (new File(path).isFile()) {
                        paths.add(path);
                    }
                }
            }
        }
        int size = paths.size();
        String[] pathArray = new String[size];
        paths.toArray(pathArray);
        ExpansionZipFile zipFile = null;
        // The first found path opens the ExpansionZipFile and any further one is added as a patch.
        // Main is collected before patch, so main becomes the base whenever both exist. The result
        // is null when nothing was found.
        for (int index = 0; index < size; index++) {
            String path = pathArray[index];
            if (zipFile == null) {
                zipFile = new ExpansionZipFile(path);
            } else {
                zipFile.addPatchFile(path);
            }
        }
        return zipFile;
    }

    public static String getAttributeValue(XmlPullParser parser, String attributeName) {
        // Attribute names are compared exactly and case-sensitively; the first match wins, and
        // null means the current tag has no such attribute.
        int attributeCount = parser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            if (parser.getAttributeName(index).equals(attributeName)) {
                return parser.getAttributeValue(index);
            }
        }
        return null;
    }

    public static JsonElement toJsonTree(Command command) {
        Gson gson = GsonHelper.gson;
        Object data = command.getData();
        JsonElement element;
        // A null payload becomes JsonNull rather than null. Otherwise the payload is serialized by
        // its runtime class into an in-memory tree through JsonTreeWriter, with no intermediate
        // JSON string.
        if (data == null) {
            element = JsonNull.INSTANCE;
        } else {
            Class dataClass = data.getClass();
            JsonTreeWriter writer = new JsonTreeWriter();
            gson.toJson(data, dataClass, writer);
            element = writer.get();
        }
        return element;
    }

    public static BridgeForegroundInfo createForegroundInfo(Context context, String text) {
        // On platform level 26 and up, the notification channel is created before the notification
        // is built, because notifications there need an existing channel.
        if (Build.VERSION.SDK_INT >= 26) {
            StartStopBridge.createNotificationChannel(context);
        }
        Notification notification = StartStopBridge.buildNotification(StartStopBridge.INSTANCE, context, text);
        // The notification is wrapped with a fixed integer id and a zero second argument.
        return new BridgeForegroundInfo(10681, 0, notification);
    }

    public static float lowContentAlpha(Composer composer) {
        // Each alpha helper opens a replaceable group with its own fixed key and must close it
        // before returning, so that composition groups stay balanced.
        composer.startReplaceableGroup(621183615);
        float alpha = contentAlpha(0.38F, 0.38F, composer);
        composer.endReplaceableGroup();
        return alpha;
    }

    /**
     * Asks contentAlpha for full opacity in the high-contrast case and 0.87 otherwise.
     */
    public static float highContentAlpha(Composer composer, int changed) {
        composer.startReplaceableGroup(629162431);
        float alpha = contentAlpha(1.0F, 0.87F, composer);
        composer.endReplaceableGroup();
        return alpha;
    }

    public static float mediumContentAlpha(Composer composer, int changed) {
        composer.startReplaceableGroup(1999054879);
        // Asks contentAlpha for 0.74 in the high-contrast case and 0.6 otherwise.
        float alpha = contentAlpha(0.74F, 0.6F, composer);
        composer.endReplaceableGroup();
        return alpha;
    }

    // Picks the high or low contrast alpha from the content color's luminance and the theme's lightness.
    public static float contentAlpha(float highContrastAlpha, float lowContrastAlpha, Composer composer) {
        composer.startReplaceableGroup(-1528360391);
        long contentColor = ((z1.r_2) composer.consume(ContentColorKt.getLocalContentColor())).a;
        // In a light theme, a value from el.d_2.A above 0.5 selects the high-contrast alpha. In a
        // dark theme, a value below 0.5 does. Every other case, including exactly 0.5, gets the
        // low-contrast alpha.
        float alpha = (((Colors) composer.consume(ColorsKt.getLocalColors())).isLight()
                ? !(el.d_2.A(contentColor) > 0.5)
                : !(el.d_2.A(contentColor) < 0.5)) ? lowContrastAlpha : highContrastAlpha;
        composer.endReplaceableGroup();
        return alpha;
    }

    /**
     * Detects the image type from the file header.
     *
     * @return 0 for unknown, 1 for GIF, 2 for animated WebP, 3 for other WebP
     */
    public static int getImageType(File file) {
        int type = 0;
        try (FileInputStream stream = new FileInputStream(file)) {
            // A single read of up to 21 bytes. Each check first requires that enough bytes
            // arrived, so short files fall through to 0. Type 2 additionally requires bytes 12 to
            // 15 to match and bit value 2 to be set in byte 20. A file that matches the first
            // twelve bytes but not these gets 3.
            byte[] header = new byte[21];
            int read = stream.read(header);
            if (read >= 3 && header[0] == 71 && header[1] == 73 && header[2] == 70) {
                type = 1;
            } else if (read >= 12 && header[0] == 82 && header[1] == 73 && header[2] == 70 && header[3] == 70
                    && header[8] == 87 && header[9] == 69 && header[10] == 66 && header[11] == 80) {
                type = read >= 17 && header[12] == 86 && header[13] == 80 && header[14] == 56 && header[15] == 88
                        && (header[20] & 2) != 0 ? 2 : 3;
            }
        } catch (IOException e) {
            // A missing or unreadable file is only printed and yields 0, the same as an
            // unrecognized header.
            e.printStackTrace();
        }
        return type;
    }

    public static AggregatedSummaryEntity getOrCreateAggregatedSummary(Realm realm, String roomId, String eventId) {
        // The lookup matches both room and event. When nothing is found, a new entity is created
        // with the eventId as its primary key, given the room, and linked into the event's
        // annotations summary. Being a Realm createObject, this must run inside a write
        // transaction.
        AggregatedSummaryEntity summary = (AggregatedSummaryEntity) whereRoomAndEvent(realm, roomId, eventId).findFirst();
        if (summary == null) {
            summary = realm.createObject(AggregatedSummaryEntity.class, eventId);
            summary.setRoomId(roomId);
            EventQueries.getOrCreateAnnotationsSummary(realm, roomId, eventId).setAggregatedSummary(summary);
        }
        return summary;
    }

    // Combinatorial value of the given element widths.
    public static int getWidthsValue(int[] widths, int maxWidth, boolean noNarrow) {
        // elementsSum starts as the total of all widths and is reduced as each element is fixed,
        // so at each step it holds the width still to be distributed over the remaining elements.
        int elementsSum = 0;
        for (int width : widths) {
            elementsSum += width;
        }
        int count = widths.length;
        int index = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            // Walks every element except the last. For each width smaller than the element's
            // actual width, it adds the number of ways to fill the remaining elements. Because of
            // this, the last element never contributes directly.
            int last = count - 1;
            if (index >= last) {
                return value;
            }
            int bit = 1 << index;
            // narrowMask keeps a bit for each earlier element whose width is 1. Its bit is set on
            // the first trial width of 1 and cleared after that trial. An element whose inner loop
            // never runs, because its width is 1, keeps its bit set.
            narrowMask |= bit;
            int elementWidth = 1;
            while (elementWidth < widths[index]) {
                int remaining = elementsSum - elementWidth;
                int remainingCount = count - index;
                int pairs = remainingCount - 2;
                // Counts the ways to split the remaining width among the remaining elements. When
                // noNarrow is set and no element so far is narrow, splits with no narrow element
                // are removed. Splits where some element would exceed maxWidth are also removed.
                int subValue = combinations(remaining - 1, pairs);
                if (noNarrow && narrowMask == 0) {
                    int rest = remainingCount - 1;
                    if (remaining - rest >= rest) {
                        subValue -= combinations(remaining - remainingCount, pairs);
                    }
                }
                // Worked example with maxWidth 8 and noNarrow false. For widths {2,1}, trial width
                // 1 leaves remaining 2 and remainingCount 2, so subValue = combinations(1,0) = 1
                // and the result is 1. For widths {1,1}, the inner loop never runs and the result
                // is 0.
                if (remainingCount - 1 > 1) {
                    int lessValue = 0;
                    for (int widest = remaining - pairs; widest > maxWidth; widest--) {
                        lessValue += combinations(remaining - widest - 1, remainingCount - 3);
                    }
                    subValue -= (last - index) * lessValue;
                } else if (remaining > maxWidth) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~bit;
            }
            elementsSum -= elementWidth;
            index++;
        }
    }

    public static int getWebpSampleSize(int width, int height, int targetWidth, int targetHeight) {
        // targetWidth and targetHeight must be non-zero, or the integer divisions throw. The
        // smaller ratio is rounded down to a power of two and never goes below 1. For example,
        // 1000x800 toward 200x200 gives min(4,5)=4 and size 4; a ratio of 3 gives 2; a ratio of 0
        // gives 1.
        int min = Math.min(height / targetHeight, width / targetWidth);
        int sampleSize = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
        if (Log.isLoggable("Utils", 2) && sampleSize > 1) {
            Log.v("Utils", new StringBuilder().append("Downsampling WEBP, sampleSize: ").append(sampleSize)
                    .append(", target dimens: [").append(targetWidth).append("x").append(targetHeight)
                    .append("], actual dimens: [").append(width).append("x").append(height).append("]").toString());
        }
        return sampleSize;
    }

    public static byte[] readStreamBytes(InputStream stream) {
        // Copies in 16 KiB chunks until end of stream. The stream itself is left open for the
        // caller to close.
        ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.flush();
        } catch (IOException e) {
            // Any read failure discards the partial data and returns null rather than throwing, so
            // callers must check for null.
            if (Log.isLoggable("Utils", 5)) {
                Log.w("Utils", "Error reading data from stream", e);
            }
            return null;
        }
        return output.toByteArray();
    }

    public static boolean isEndTag(XmlPullParser parser, String name) {
        try {
            // getEventType can throw XmlPullParserException, which is rethrown unchecked through
            // rethrow. The name comparison is exact and case-sensitive.
            return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Null-safe. The URI must have exactly the scheme "content" and the authority "media", so
        // other content providers return false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isStartTag(XmlPullParser parser, String name) {
        try {
            // Same pattern as isEndTag, but for a start tag.
            return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void addSegment(Lazy segments, String text, int start, int end, String type) {
        // The slice start..end is trimmed first. A slice that is empty or only whitespace adds
        // nothing, so the lazy list is only computed once a real segment arrives.
        String part = trimmedSubstring(start, text, end);
        if (part.length() == 0) {
            return;
        }
        ((ArrayList) segments.getValue()).add(new TextSegment(part, type));
    }

    public static boolean permitsRequestBody(String method) {
        // The comparison is exact, so only the upper-case method names GET and HEAD are treated as
        // bodiless.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String describeExtras(Intent intent) {
        // Returns the literal "null" when the intent, its extras or their key set is missing.
        // Otherwise it returns the list of key/value pairs in Kotlin Pair form, for example "[(id,
        // 5)]".
        String result = "null";
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                Iterable<String> keys = extras.keySet();
                if (keys != null) {
                    Collection<Pair<String, Object>> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (String key : keys) {
                        // The extras are fetched again for each key rather than reused from the
                        // outer variable; a missing bundle at that point records the key with a
                        // null value.
                        BaseBundle currentExtras = intent.getExtras();
                        Object value = currentExtras == null ? null : currentExtras.get(key);
                        entries.add(new Pair<>(key, value));
                    }
                    String text = entries.toString();
                    if (text != null) {
                        result = text;
                    }
                }
            }
        }
        return result;
    }

    public static void putBinder(Bundle bundle, String key, DataBinder binder) {
        // From platform level 18, Bundle.putBinder is called directly. Below that, the hidden
        // putIBinder is looked up once by reflection and cached in putIBinderMethod.
        if (PlatformUtil.SDK_INT >= 18) {
            bundle.putBinder(key, binder);
        } else {
            Method method = putIBinderMethod;
            if (method == null) {
                try {
                    putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                    putIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    // If the method cannot be found, the binder is silently not stored. The cache
                    // stays null, so the lookup is retried on the next call.
                    Log.i("BundleUtil", formatExceptionMessage("Failed to retrieve putIBinder method", e));
                    return;
                }
                method = putIBinderMethod;
            }
            try {
                method.invoke(bundle, key, binder);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                // Invocation failures are logged at info level and swallowed, so callers get no
                // signal that the binder was not stored.
                Log.i("BundleUtil", formatExceptionMessage("Failed to invoke putIBinder via reflection", e));
            }
        }
    }

    public static int readInt(InputStream stream, int byteCount, boolean littleEndian) {
        try {
            int value = 0;
            // Reads exactly byteCount bytes, so more than 4 loses the high bytes of an int.
            // Reaching end of stream early throws IOException through rethrow. For the bytes 0x01
            // then 0x02, little-endian gives 0x0201 (513) and big-endian gives 0x0102 (258).
            for (int index = 0; index < byteCount; index++) {
                int read = stream.read();
                if (read == -1) {
                    throw new IOException("no more bytes");
                }
                int part;
                if (littleEndian) {
                    part = (read & 0xff) << index * 8;
                } else {
                    value <<= 8;
                    part = read & 0xff;
                }
                value |= part;
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void showSnackbar(View view, String message) {
        // The display time grows 50 ms per character and is clamped to 2 to 8 seconds. A
        // 10-character message shows for 2000 ms, 100 characters for 5000 ms, and 200 characters
        // for 8000 ms rather than 10000.
        Snackbar.make(view, message, RangesKt.coerceIn(message.length() * 50, 2000, 8000)).show();
    }

    /**
     * Only *, ?, . and backslash are translated; every other character is copied into the regex as
     * it stands. For example, "*.txt" becomes ".*\.txt".
     */
    public static String globToRegex(String pattern) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < pattern.length(); index++) {
            char charAt = pattern.charAt(index);
            if (charAt == '*') {
                builder.append(".*");
            } else if (charAt == '?') {
                builder.append(".");
            } else if (charAt == '.') {
                builder.append("\\.");
            } else if (charAt == '\\') {
                builder.append("\\\\");
            } else {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    /**
     * Note the argument order of start, text, end. Bounds are checked by substring, so a bad range
     * throws before trimming.
     */
    public static String trimmedSubstring(int start, String text, int end) {
        String part = text.substring(start, end);
        return StringsKt.trim((CharSequence) part).toString();
    }

    public static String toCssRgba(int color) {
        // The alpha channel becomes a fraction with three decimals. For example, 0x80FF0000 gives
        // rgba(255,0,0,0.502), since 128/255 is about 0.50196.
        return PlatformUtil.format("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    public static UserPresence toUserPresence(UserPresenceEntity entity) {
        Long lastActiveAgo = entity.getLastActiveAgo();
        String statusMessage = entity.getStatusMessage();
        Boolean currentlyActive = entity.isCurrentlyActive();
        // The stored presence string must exactly match a PresenceEnum constant name, or valueOf
        // throws IllegalArgumentException.
        PresenceEnum presence = PresenceEnum.valueOf(entity.getPresence());
        return new UserPresence(presence, lastActiveAgo, statusMessage, currentlyActive);
    }

    // Adds or removes the element; in single mode the result holds at most that element.
    public static Set toggle(Set set, Object element, boolean single) {
        // Nothing is modified in place; a new set is returned. For example, toggling 2 in {1,2}
        // gives {1} normally and the empty set in single mode. Toggling 3 gives {1,2,3} normally
        // and {3} in single mode.
        return set.contains(element)
                ? single ? EmptySet.INSTANCE : SetsKt.minus(set, element)
                : single ? SetsKt.setOf(element) : SetsKt.plus(set, element);
    }

    public static RealmQuery whereRoomAndEvent(Realm realm, String roomId, String eventId) {
        // Narrows the room query from whereRoom with a case-sensitive eventId match, so both
        // fields must agree.
        RealmQuery query = whereRoom(realm, roomId);
        query.equalTo("eventId", eventId, Case.SENSITIVE);
        return query;
    }

    // Replaces an identical exclusive span of the same type before setting the new one.
    public static void setSpanReplacing(SpannableStringBuilder builder, Object span, int start, int end) {
        // Only a span of the same class that covers exactly start..end and carries flag value 33,
        // the same flag the new span is given, is removed. Overlapping or partially matching spans
        // are kept.
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                    && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    public static RealmQuery whereRoom(Realm realm, String roomId) {
        // Always queries AggregatedSummaryEntity, with a case-sensitive room match.
        RealmQuery query = realm.where(AggregatedSummaryEntity.class);
        query.equalTo("roomId", roomId, Case.SENSITIVE);
        return query;
    }

    public static AnnotationsSummary toAnnotationsSummary(AnnotationsSummaryEntity entity) {
        // Each reaction is copied into a plain model, with its source and local echo event lists
        // turned into detached lists.
        Iterable iterable = CollectionsKt.toList(entity.getReactionsSummary());
        ArrayList<ReactionSummary> reactions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ReactionSummaryEntity reaction : (Iterable<ReactionSummaryEntity>) iterable) {
            String key = reaction.getKey();
            int count = reaction.getCount();
            boolean addedByMe = reaction.isAddedByMe();
            long firstTimestamp = reaction.getFirstTimestamp();
            List sourceEvents = CollectionsKt.toList(reaction.getSourceEvents());
            List localEchoEvents = CollectionsKt.toList(reaction.getLocalEchoEvents());
            reactions.add(new ReactionSummary(key, count, addedByMe, firstTimestamp, sourceEvents, localEchoEvents));
        }
        EditSummaryEntity editSummary = entity.getEditSummary();
        EditSummary edit;
        if (editSummary != null) {
            // Latest edition by timestamp
            Iterator iterator = editSummary.getEditions().iterator();
            // Picks the edition with the highest timestamp. On ties, the earliest one in list
            // order is kept, because only a strictly greater timestamp replaces it. With no
            // editions, the edit summary is null even though the entity exists.
            Object latest;
            if (!iterator.hasNext()) {
                latest = null;
            } else {
                latest = iterator.next();
                if (iterator.hasNext()) {
                    long latestTimestamp = ((EditionEntity) latest).getTimestamp();
                    do {
                        Object candidate = iterator.next();
                        long timestamp = ((EditionEntity) candidate).getTimestamp();
                        if (latestTimestamp < timestamp) {
                            latest = candidate;
                            latestTimestamp = timestamp;
                        }
                    } while (iterator.hasNext());
                }
            }
            EditionEntity lastEdition = (EditionEntity) latest;
            if (lastEdition != null) {
                // The latest edition's content becomes the edit content. Edition ids are then
                // split by their local-echo flag, so server-confirmed ids and local echo ids
                // travel separately.
                Map content = ContentMapper.b(lastEdition.getContent(), false);
                RealmList editions = editSummary.getEditions();
                ArrayList remoteEditions = new ArrayList<>();
                for (Object edition : editions) {
                    if (!((EditionEntity) edition).isLocalEcho()) {
                        remoteEditions.add(edition);
                    }
                }
                ArrayList eventIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remoteEditions, 10));
                for (EditionEntity edition : (ArrayList<EditionEntity>) remoteEditions) {
                    eventIds.add(edition.getEventId());
                }
                RealmList allEditions = editSummary.getEditions();
                ArrayList localEditions = new ArrayList<>();
                for (Object edition : allEditions) {
                    if (((EditionEntity) edition).isLocalEcho()) {
                        localEditions.add(edition);
                    }
                }
                ArrayList localEchoIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localEditions, 10));
                for (EditionEntity edition : (ArrayList<EditionEntity>) localEditions) {
                    localEchoIds.add(edition.getEventId());
                }
                long timestamp = lastEdition.getTimestamp();
                SummaryStateEntity stateEntity = lastEdition.getSummaryState();
                SummaryState state = stateEntity != null ? stateEntity.toModel() : null;
                EventEntity eventEntity = lastEdition.getEventEntity();
                // The latest edition's state and event are mapped only when present; either may be
                // null in the result.
                Event event = eventEntity != null ? EventMapper.toEvent(eventEntity, false) : null;
                edit = new EditSummary(content, eventIds, localEchoIds, timestamp, state, event);
            } else {
                edit = null;
            }
        } else {
            edit = null;
        }
        ReferencesSummaryEntity referencesEntity = entity.getReferencesSummary();
        ReferencesSummary references;
        if (referencesEntity != null) {
            Map content = ContentMapper.b(referencesEntity.getContent(), false);
            List sourceEvents = CollectionsKt.toList(referencesEntity.getSourceEvents());
            List localEchoEvents = CollectionsKt.toList(referencesEntity.getLocalEchoEvents());
            references = new ReferencesSummary(content, sourceEvents, localEchoEvents);
        } else {
            references = null;
        }
        PollSummaryEntity pollEntity = entity.getPollSummary();
        PollSummary poll;
        if (pollEntity != null) {
            Map content = ContentMapper.b(pollEntity.getAggregatedContent(), false);
            // Poll content is parsed from the aggregated map through Moshi. A parse failure is
            // logged and leaves the content null while the rest of the poll summary is still
            // built.
            JsonAdapter adapter = MoshiProvider.moshi.adapter(PollSummaryContent.class);
            Object parsed;
            try {
                parsed = adapter.fromJsonValue(content);
            } catch (Exception e) {
                Timber.e(e, "To model failed : " + e);
                parsed = null;
            }
            PollSummaryContent pollContent = (PollSummaryContent) parsed;
            Long closedTime = pollEntity.getClosedTime();
            List responseEvents = CollectionsKt.toList(pollEntity.getResponseEvents());
            List sourceEvents = CollectionsKt.toList(pollEntity.getSourceEvents());
            int optionCount = pollEntity.getOptionCount();
            poll = new PollSummary(pollContent, closedTime, optionCount, sourceEvents, responseEvents);
        } else {
            poll = null;
        }
        AggregatedSummaryEntity aggregatedEntity = entity.getAggregatedSummary();
        AggregatedSummary aggregated;
        if (aggregatedEntity != null) {
            new AggregatedSummaryMapper();
            aggregated = AggregatedSummaryMapper.map(aggregatedEntity);
        } else {
            aggregated = null;
        }
        SummaryStateEntity stateEntity = entity.getSummaryState();
        SummaryState state = stateEntity != null ? stateEntity.toModel() : null;
        return new AnnotationsSummary(reactions, edit, poll, references, aggregated, state);
    }

    // Binomial coefficient n over r.
    public static int combinations(int n, int r) {
        // The loop runs over the larger of r and n-r, which keeps it short. After k
        // multiplications and divisions by 1..k, the running value is exact. For example, (5,2):
        // 5, then 5*4/2 = 10. (5,3) swaps to the same bounds and also gives 10.
        int maxDenominator = n - r;
        if (maxDenominator <= r) {
            int minDenominator = maxDenominator;
            maxDenominator = r;
            r = minDenominator;
        }
        int value = 1;
        int divisor = 1;
        for (; n > maxDenominator; n--) {
            value *= n;
            if (divisor <= r) {
                value /= divisor;
                divisor++;
            }
        }
        // Divides out any remaining factors of r! when there were fewer multiplications than r.
        for (; divisor <= r; divisor++) {
            value /= divisor;
        }
        return value;
    }

    public static GridSize computeGrid(int count, int maxPerRow) {
        GridSize size;
        // A count that fits one row gives a single row of count columns. Otherwise rows are fixed
        // first and columns spread evenly. For example, 7 with at most 3 per row gives 3 rows and
        // 3 columns, and 5 with at most 4 gives 2 rows and 3 columns.
        if (count <= maxPerRow) {
            size = new GridSize(1, count);
        } else {
            double total = count;
            int rows = (int) Math.ceil(total / maxPerRow);
            int columns = (int) Math.ceil(total / rows);
            size = new GridSize(rows, columns);
        }
        return size;
    }

    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
                                                    Function0 extrasProducer, Function0 factoryProducer) {
        // The ViewModelLazy constructor takes store, factory, then extras producers, a different
        // order from this method's parameters. The fragment argument plays no part in the result.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static String classSelectorWithDescendants(String className) {
        // The capacity matches the output exactly: one dot, the name, ",.", the name again and "
        // *". For example, "foo" gives ".foo,.foo *".
        return new StringBuilder(className.length() + className.length() + 5)
                .append(".").append(className).append(",.").append(className).append(" *").toString();
    }

    // HKDF-SHA256: extract with the salt, then expand with the info to 64 bytes.
    public static byte[] deriveHkdfKey(byte[] inputKeyMaterial, byte[] salt, byte[] info) {
        try {
            // The salt is the HMAC key for the extract step, and the pseudo-random key it yields
            // keys the expand step.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(salt, "HmacSHA256"));
            byte[] pseudoRandomKey = mac.doFinal(inputKeyMaterial);
            // SHA-256 blocks are 32 bytes, so 64 output bytes need 2 blocks. Each block is the
            // HMAC of the previous block, the info and a one-byte counter starting at 1. The first
            // block uses an empty previous block.
            int blockCount = (int) Math.ceil(64 / 32.0);
            byte[] block = new byte[0];
            ByteArrayOutputStream generatedBytes = new ByteArrayOutputStream();
            Mac expandMac = Mac.getInstance("HmacSHA256");
            expandMac.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
            if (1 <= blockCount) {
                int index = 1;
                while (true) {
                    expandMac.reset();
                    ByteBuffer buffer = ByteBuffer.allocate(block.length + info.length + 1);
                    buffer.put(block);
                    buffer.put(info);
                    buffer.put((byte) index);
                    block = expandMac.doFinal(buffer.array());
                    generatedBytes.write(block);
                    if (index == blockCount) {
                        break;
                    }
                    index++;
                }
            }
            byte[] output = generatedBytes.toByteArray();
            // Keeps bytes 0 through 63. With two 32-byte blocks this is the whole generated array.
            IntRange range = RangesKt.until(0, 64);
            return range.isEmpty()
                    ? new byte[0]
                    : ArraysKt.copyOfRange(output, range.getStart().intValue(), range.getEndInclusive().intValue() + 1);
        } catch (Throwable undeclared) {
            // Failures such as a missing algorithm or an invalid key are rethrown unchecked
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    public static Object deserialize(Command command, Class type) {
        // Goes through the JSON tree from toJsonTree, so a null payload arrives as JsonNull. The
        // converted result is logged under the command id.
        Object result = GsonHelper.gson.fromJson(toJsonTree(command), type);
        com.fenlavel.sms.Log.debug("GsonHelper",
                new StringBuilder("deserialize #").append(command.getId()).append(": ").append(result).toString());
        return result;
    }

    // Computes the downsampling factor for decoding the image within the requested size.
    public static int determineSampleSize(hd.e_2 rotationOptions, hd.d_2 resizeOptions, md.d_2 encodedImage,
                                          int maxBitmapSize) {
        int rotationAngle = encodedImage.Q;
        int sampleSize = 1;
        // Any of Q, Y or Z being negative makes the result 1 immediately.
        if (!(rotationAngle >= 0 && encodedImage.Y >= 0 && encodedImage.Z >= 0)) {
            return 1;
        }
        vb.f_2.E(rotationAngle >= 0 && encodedImage.Y >= 0 && encodedImage.Z >= 0);
        float ratio;
        // A ratio is computed only when resizeOptions has positive a and b and both Y and Z are
        // non-zero; otherwise it stays 1. When rotationOptions.a is -1, Q is taken as the
        // rotation. At 90 or 270 degrees Y and Z swap roles.
        if (resizeOptions != null && resizeOptions.b > 0 && resizeOptions.a > 0) {
            encodedImage.R();
            if (encodedImage.Y != 0) {
                encodedImage.R();
                if (encodedImage.Z != 0) {
                    int rotation;
                    if (rotationOptions.a != -1) {
                        rotation = 0;
                    } else {
                        encodedImage.R();
                        rotation = encodedImage.Q;
                        vb.f_2.E(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
                    }
                    boolean swapDimensions = rotation == 90 || rotation == 270;
                    int width;
                    if (swapDimensions) {
                        encodedImage.R();
                        width = encodedImage.Z;
                    } else {
                        encodedImage.R();
                        width = encodedImage.Y;
                    }
                    int height;
                    if (swapDimensions) {
                        encodedImage.R();
                        height = encodedImage.Y;
                    } else {
                        encodedImage.R();
                        height = encodedImage.Z;
                    }
                    ratio = Math.max((float) resizeOptions.a / width, (float) resizeOptions.b / height);
                } else {
                    ratio = 1.0F;
                }
            } else {
                ratio = 1.0F;
            }
        } else {
            ratio = 1.0F;
        }
        encodedImage.R();
        cd.b imageFormat = encodedImage.M;
        cd.b jpegFormat = a3.b.L;
        int divisor = 2;
        // For a format equal to a3.b.L, with a ratio of 2/3 or less, the size doubles from 2 while
        // 1/next plus a third of that still exceeds the ratio. For example, ratio 0.3 gives 4,
        // because 0.25×4/3 ≈ 0.333 is too big but 0.125×4/3 ≈ 0.167 fits.
        if (imageFormat == jpegFormat) {
            if (!(ratio > 0.6666667F)) {
                sampleSize = 2;
                while (true) {
                    int next = sampleSize * 2;
                    double scale = 1.0 / next;
                    if (scale * 0.3333333432674408 + scale <= ratio) {
                        break;
                    }
                    sampleSize = next;
                }
            }
        } else if (!(ratio > 0.6666667F)) {
            // Other formats search divisors upward from 2 until 1/d plus roughly a third of
            // 1/(d²−d) fits within the ratio, then use d−1. For example, ratio 0.3 fails at 2
            // (0.667) and 3 (0.389), passes at 4 (0.278), and gives 3.
            while (true) {
                double value = divisor;
                if (1.0 / (Math.pow(value, 2.0) - value) * 0.3333333432674408 + 1.0 / value <= ratio) {
                    sampleSize = divisor - 1;
                    break;
                }
                divisor++;
            }
        }
        encodedImage.R();
        int height = encodedImage.Z;
        encodedImage.R();
        int maxDimension = Math.max(height, encodedImage.Y);
        // The cap is resizeOptions.c when options exist, otherwise maxBitmapSize. The size keeps
        // growing until the larger of Z and Y divided by it fits: doubling for a3.b.L and adding
        // one for other formats.
        float maxSize = resizeOptions != null ? resizeOptions.c : maxBitmapSize;
        while (maxDimension / sampleSize > maxSize) {
            encodedImage.R();
            if (encodedImage.M == a3.b.L) {
                sampleSize *= 2;
                continue;
            }
            sampleSize++;
        }
        return sampleSize;
    }

    public static void dispatchToListeners(SessionHandle session, SessionListeners sessionListeners, Function2 block) {
        // Without a session, a warning is logged and no listener is called.
        if (session == null) {
            Timber.w("You don't have any attached session");
            return;
        }
        // Iterates while holding the listener list's own lock, so listeners cannot be added or
        // removed mid-dispatch. Each listener's throwable is swallowed so the loop reaches every
        // listener.
        synchronized (sessionListeners.listeners) {
            for (SessionHandle.Listener listener : sessionListeners.listeners) {
                try {
                    block.invoke(session, listener);
                } catch (Throwable e) {
                    // A failing listener does not stop the others.
                }
            }
        }
    }

    /**
     * Double-checked lazy creation: the static field is shared by all instances, and only the
     * first successful caller's context is used to build the "sms-bridged-entities" Room database.
     */
    public BridgedEntitiesDatabase getDatabase(Context context) {
        BridgedEntitiesDatabase db = AppUtils.database;
        if (db == null) {
            synchronized (AppUtils.class) {
                db = AppUtils.database;
                if (db == null) {
                    db = AppUtils.database = Room.databaseBuilder(context,
                            BridgedEntitiesDatabase.class, "sms-bridged-entities").build();
                }
            }
        }
        return db;
    }

    @Override
    public Object construct() {
        // Each call hands Gson a new, empty TreeSet, so sets built this way keep their elements in
        // natural order.
        return new TreeSet<>();
    }

    @Override
    public Object zza() {
        return com.google.android.gms.internal.measurement.i.L.zza().m();
    }

    /**
     * These interface callbacks have empty bodies, so calling them has no effect.
     */
    @Override
    public void a(View view) {

    }

    @Override
    public int b(int value) {
        // Returns its argument unchanged.
        return value;
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {

    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }
}
