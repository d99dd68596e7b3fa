/*
 * A registry check that reads a JSON resource with a stages array and builds GameState's label
 * list, one entry per stage, in the form number.trackSize.stageName. Any exception is logged and
 * reported as false, and a null JSON result also gives false.
 */
package app.game.board;

import app.Utils;
import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.billing.CheckRegistry;

public final class StageLoader implements CheckRegistry.Check {
    public final Context context;
    public StageLoader(Context context){
        this.context = context;
    }
    public final boolean run() {
        GameState snapshot = GameState.getInstance();
        try{
            InputStream inputStream = context.getResources().openRawResource(MoveCodec.resourceIds[4]);
            JSONObject result = Utils.readJson(inputStream);
            inputStream.close();
            if(result!=null){
                List<String> labels = new ArrayList<String>();
                JSONArray stages = Utils.getJSONArray(result, "stages");
                for (int i=0;i< stages.length();i++){
                    // The stage name comes from the entry at shuffled position shuffleOrder[i],
                    // while the number and track size use the unshuffled i; for i=0 with 12 saved
                    // moves and the name "A", the label is "1.12.A".
                    JSONObject stage = Utils.getJSONObject(stages, snapshot.shuffleOrder.get(i));
                    String label = Utils.optString(stage, "stage", "");
                    int size = SlotStore.getInstance().getLevelTrack(i).size();
                    labels.add((i+1) + "." + size +"." + label);
                }
                snapshot.labels = labels;
                return true;
            }
        }catch (Exception e) {
            Utils.logError("load stage info error:", e);
        }
        return false;
    }
}
