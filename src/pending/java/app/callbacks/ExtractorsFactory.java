/*
 * Serves several small callback interfaces from one class. An int kind, set at construction, picks
 * the behaviour in the two methods that branch on it. apply maps cursors, lists and room push
 * rules to values, and l rebuilds track objects from a Bundle. The remaining methods ignore kind:
 * read parses a thread report from JSON, test accepts clip items that carry a URI, j sets a realm
 * object's wasEncryptedOnce flag, and both extractor methods return one new StreamExtractor.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.fenlavel.ui.compose.components.MessageComposerKt$MessageComposer$1$1$2$2$3$1$1$a;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import io.realm.DynamicRealmObject;
import io.realm.e2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.gallarel.android.sdk.api.session.pushrules.RuleSetKey;
import org.gallarel.android.sdk.api.session.pushrules.rest.PushRule;
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState;

import app.collections.ListUtils;
import app.common.OptionalValue;
import app.config.FeatureFlags;
import app.encoding.PayloadEncoding;
import app.extractor.Extractor;
import app.extractor.ExtractorProvider;
import app.formats.StreamExtractor;
import app.functions.FunctionApply;
import app.json.JsonEncoder;
import app.media.BundleHelper;
import app.notifications.RoomPushRule;
import app.predicates.ItemPredicate;
import app.pushactions.PushAction;
import app.reportmodel.ImmutableItems;
import app.reportmodel.ThreadReport;
import app.reports.ReportJsonParser;
import app.runtime.Checks;
import app.selection.SelectionSettings;
import app.storage.EventStore;
import app.tracks.MediaTrackGroup;
import app.util.ArrayDefaults;

public final class ExtractorsFactory implements FunctionApply, ItemPredicate, EventStore.PredicateApply,
        com.google.android.exoplayer2.f_2.a_2, ExtractorProvider, ReportJsonParser.ObjectParser, e2_2.c_2 {

    /**
     * apply handles kinds 0, 3, 4, 10 and 12, and l handles 5 and 7. Any other kind falls to each
     * method's default branch, so in apply it is treated as a list input.
     */
    public final int kind;

    public ExtractorsFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a new one-element array holding a fresh StreamExtractor on every call.
     */
    public final Extractor[] createDefaultExtractors() {
        Extractor[] extractorArray = new Extractor[1];
        StreamExtractor extractor10 = new StreamExtractor();
        extractorArray[0] = extractor10;
        return extractorArray;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Ignores its input and always yields TRUE.
                Void unused = (Void) obj;
                return Boolean.TRUE;
            }
            case 3: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Advances the cursor one row and returns its first column as a Long; an exhausted
                // cursor gives 0. For example, a row holding 42 gives 42L.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                // Advances the cursor, so a second call tests the following row rather than the
                // same one.
                return Boolean.valueOf(cursor.moveToNext());
            }
            case 10: {
                // Wraps whatever ListUtils.firstOrNull returns for the list. It matches the
                // default branch except for the label passed to checkExpression.
                List list = (List) obj;
                Checks.checkExpression(list, "it");
                return new OptionalValue<>(ListUtils.firstOrNull(list));
            }
            case 12: {
                // Maps a push rule to a room notification state. A null or disabled rule gives
                // ALL_MESSAGES. An enabled rule with DoNotNotify gives MUTE when its kind is
                // OVERRIDE and MENTIONS_ONLY otherwise. An enabled rule with Notify gives
                // ALL_MESSAGES_NOISY when any Sound action is present and ALL_MESSAGES when none
                // is.
                RoomPushRule roomPushRule = (RoomPushRule) obj;
                RoomNotificationState state;
                if (roomPushRule != null) {
                    PushRule pushRule = roomPushRule.rule;
                    boolean enabled = pushRule.c;
                    if (enabled) {
                        ArrayList listRule = FeatureFlags.actionsOf(pushRule);
                        // DoNotNotify is tested before Notify, so a rule listing both actions is
                        // muted or mentions-only, never notifying.
                        if (listRule.contains(PushAction.DoNotNotify.INSTANCE)) {
                            RuleSetKey ruleKind = roomPushRule.kind;
                            if (ruleKind == RuleSetKey.OVERRIDE) {
                                state = RoomNotificationState.MUTE;
                            } else {
                                state = RoomNotificationState.MENTIONS_ONLY;
                            }
                        } else if (listRule.contains(PushAction.Notify.INSTANCE)) {
                            // Only whether some Sound action exists matters, so the scan stops at
                            // the first one found.
                            Iterator iterator = listRule.iterator();
                            Object soundAction = null;
                            while (iterator.hasNext()) {
                                Object action = iterator.next();
                                if (action instanceof PushAction.Sound) {
                                    soundAction = action;
                                    break;
                                }
                            }
                            if (soundAction != null) {
                                state = RoomNotificationState.ALL_MESSAGES_NOISY;
                            } else {
                                state = RoomNotificationState.ALL_MESSAGES;
                            }
                        } else {
                            state = RoomNotificationState.ALL_MESSAGES;
                        }
                    } else {
                        state = RoomNotificationState.ALL_MESSAGES;
                    }
                    if (state != null) {
                        return state;
                    }
                }
                // Reached only when roomPushRule is null, since every non-null path has already
                // returned a state.
                state = RoomNotificationState.ALL_MESSAGES;
                return state;
            }
            default: {
                List list = (List) obj;
                Checks.checkExpression(list, "results");
                return new OptionalValue<>(ListUtils.firstOrNull(list));
            }
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores the URI and the map and returns the same default array as
        // createDefaultExtractors.
        return createDefaultExtractors();
    }

    @Override
    public final Object read(JsonReader reader) {
        try {
            JsonEncoder encoder = ReportJsonParser.ENCODER;
            ThreadReport.Builder builder = new ThreadReport.Builder();
            // Expects a single JSON object. frames, name and importance are read, and any other
            // key is skipped with skipValue, so extra fields do not break parsing.
            reader.beginObject();
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                switch (nextName) {
                    case "frames": {
                        ArrayList arrayList = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            // Each element of the frames array is parsed in order, and the list is
                            // frozen into ImmutableItems once the array closes.
                            arrayList.add(ReportJsonParser.parseFrame(reader));
                        }
                        reader.endArray();
                        builder.frames = new ImmutableItems<>(arrayList);
                        // Here continue resumes the while loop over keys, not the switch.
                        continue;
                    }
                    case "name": {
                        String nextString = reader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null name");
                        }
                        builder.name = nextString;
                        continue;
                    }
                    case "importance":
                        // A non-integer importance makes nextInt throw, and that failure leaves
                        // read through the catch below.
                        builder.importance = reader.nextInt();
                        continue;
                    default:
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            return builder.build();
        } catch (Throwable thrown) {
            // Any Throwable, checked IOExceptions included, is rethrown unchanged, so read needs
            // no throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean test(Object obj) {
        ClipData.Item item = (ClipData.Item) obj;
        int initToken = MessageComposerKt$MessageComposer$1$1$2$2$3$1$1$a.L;
        // Clip items without a URI, such as text-only items, are rejected.
        return item.getUri() != null;
    }

    @Override
    public final void j(DynamicRealmObject realmObject) {
        // The flag becomes true only when the algorithm string equals this exact literal; any
        // other value gives false.
        realmObject.set("wasEncryptedOnce", Checks.areEqual(realmObject.getString("algorithm"), "m.megolm.v1.aes-sha2"));
    }

    @Override
    public final com.google.android.exoplayer2.f_2 l(Bundle bundle) {
        switch (this.kind) {
            case 5: {
                // A null group makes getClass throw NullPointerException before any array is sized
                // from it.
                MediaTrackGroup group = (MediaTrackGroup) BundleHelper.fromNullableBundle(MediaTrackGroup.CREATOR,
                        bundle.getBundle(com.google.android.exoplayer2.f0_2.a_2.a(0)));
                group.getClass();
                // A missing int array or boolean array falls back to a zero-filled or false-filled
                // array of group.length entries, and a missing int falls back to -1 through
                // getInt's default.
                int[] trackTypes = ArrayDefaults.intsOrDefault(
                        bundle.getIntArray(com.google.android.exoplayer2.f0_2.a_2.a(1)), new int[group.length]);
                int primary = bundle.getInt(com.google.android.exoplayer2.f0_2.a_2.a(2), -1);
                boolean[] trackGroups = ArrayDefaults.booleansOrDefault(
                        bundle.getBooleanArray(com.google.android.exoplayer2.f0_2.a_2.a(3)), new boolean[group.length]);
                return new com.google.android.exoplayer2.f0_2.a_2(group, trackTypes, primary, trackGroups);
            }
            case 7: {
                BundleFactory group2 = com.google.android.exoplayer2.n_2.I1;
                // Keys come from Integer.toString(n, 36), so 0 and 1 give "0" and "1".
                ArrayList arrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List immutableList = ImmutableList.of();
                // When key "0" holds no list, the formats are an empty ImmutableList. An empty
                // bundle therefore yields a group with id "" and no formats.
                List formats = arrayList != null ? BundleHelper.fromBundleList(group2, arrayList) : immutableList;
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new MediaTrackGroup(string,
                        (com.google.android.exoplayer2.n_2[]) formats.toArray(new com.google.android.exoplayer2.n_2[0]));
            }
            default: {
                Bundle bundle1 = bundle.getBundle(Integer.toString(0, 36));
                // The nested bundle under key "0" is required, and a missing one throws
                // NullPointerException here.
                bundle1.getClass();
                MediaTrackGroup services = (MediaTrackGroup) MediaTrackGroup.CREATOR.l(bundle1);
                int[] groups = bundle.getIntArray(Integer.toString(1, 36));
                // The int array under key "1" is optional, and whether it is present decides which
                // TrackChoice constructor runs.
                if (groups == null) {
                    return new SelectionSettings.TrackChoice(services);
                } else {
                    return new SelectionSettings.TrackChoice(services, Ints.u1(groups));
                }
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original Throwable
        // propagates as is. Because the method never returns normally, its RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
