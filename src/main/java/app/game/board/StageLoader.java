package app.game.board;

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
        Context context = this.context;
        GameState snapshot = GameState.getInstance();
        try{
            InputStream inputStream = context.getResources().openRawResource(MoveCodec.resourceIds[4]);
            // A null parse result makes this check return false.
            JSONObject result = a.e.b.f.R(inputStream);
            inputStream.close();
            if(result!=null){
                List<String> labels = new ArrayList<String>();
                JSONArray stages = a.e.b.f.v(result, "stages");
                // shuffleOrder must hold at least as many entries as there are stages.
                for (int i=0;i< stages.length();i++){
                    JSONObject stage = a.e.b.f.s(stages, (Integer)snapshot.shuffleOrder.get(i));
                    String label = a.e.b.f.r(stage, "stage", "");
                    int size = SlotStore.getInstance().getLevelTrack(i).size();
                    // Produces a label such as "3.12.Name": the 1-based position, the track size,
                    // then the stage name.
                    String labelText1 = (i+1) + "." + size +"." + label;
                    labels.add(labelText1);
                }
                snapshot.labels = labels;
                return true;
            }
        }catch (Exception e) {
            // On any error, labels keep their previous value and the check fails.
            a.e.b.f.o("load stage info error:", e);
        }
        return false;
    }
}
