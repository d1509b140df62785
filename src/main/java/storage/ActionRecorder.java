package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stored CVCQL actions. State 0: waiting to fire; 1: shown (triggered); 2: rejected or failed.
 */
public final class ActionRecorder {
    public static final String KIND = "action";
    public static final int WAITING = 0;
    public static final int SHOWN = 1;
    public static final int FAILED = 2;

    public final Context context;

    public ActionRecorder(Context context) {
        this.context = context;
    }

    public void record(ContainerAction action) {
        save(action, action.getActionError() != null ? FAILED : action.isDisplayed() ? SHOWN : WAITING);
    }

    public void save(ContainerAction action, int state) {
        DatabaseSetup.put(context, KIND, action.getActionId(), new Gson().toJson(action), action.getAbsoluteTimestamp(), state);
    }

    public ContainerAction getAction(String actionId) {
        DatabaseSetup.Row row = DatabaseSetup.get(context, KIND, actionId);
        if (row == null) {
            return null;
        }
        ContainerAction action = new Gson().fromJson(row.body, ContainerAction.class);
        File image = bitmapFile(actionId);
        if (image.exists()) {
            action.setBitmap(BitmapFactory.decodeFile(image.getPath()));
        }
        return action;
    }

    /** Actions of one state; -1 for all. */
    public ArrayList<ContainerAction> getActions(int state) {
        ArrayList<ContainerAction> actions = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, state)) {
            actions.add(new Gson().fromJson(row.body, ContainerAction.class));
        }
        return actions;
    }

    /** Actions still waiting to fire. */
    public ArrayList<ContainerAction> getActions() {
        return getActions(WAITING);
    }

    public void recordDisplayed(String actionId, boolean foreground) {
        ContainerAction action = getAction(actionId);
        if (action != null) {
            action.setDisplayed(true, foreground);
            save(action, SHOWN);
        }
    }

    public void recordFailed(String actionId, int code) {
        ContainerAction action = getAction(actionId);
        if (action == null) {
            action = new ContainerAction(actionId);
        }
        action.setError(code, System.currentTimeMillis());
        save(action, FAILED);
    }

    public void delete(String actionId) {
        DatabaseSetup.delete(context, KIND, actionId);
        bitmapFile(actionId).delete();
    }

    public void saveBitmap(String actionId, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(bitmapFile(actionId))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
            // The image is downloaded again when the action fires.
        }
    }

    private File bitmapFile(String actionId) {
        return new File(context.getCacheDir(), "serendipity_action_" + actionId.hashCode() + ".png");
    }
}
