/*
 * Keeps one lazily created, shared registry of 24 numbered check slots, each filled at
 * construction with AlwaysFalseTask.instance, and runs a check by its index. A null slot or a
 * check that throws reports false, and the two named helpers run the fixed slots 1 and 6.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

public class CheckRegistry {
    public interface Check{
        boolean run();
    }
    public static CheckRegistry instance;
    public synchronized static CheckRegistry getInstance(){
        if(instance==null){
            instance = new CheckRegistry();
        }
        return instance;
    }
    public List<Check> checks = new ArrayList<>();
    public CheckRegistry() {
        for (int i=0;i<24;i++) checks.add(AlwaysFalseTask.instance);
    }
    public final boolean runCheck(int index){
        // An index outside 0–23 throws IndexOutOfBoundsException here, before the try, so it is
        // not turned into false.
        Check c = checks.get(index);
        if(c!=null){
            try{
                return c.run();
            }catch (Exception e) {
                // a failing check counts as not passed
            }
        }
        return false;
    }
    public boolean checkReady() {
        return runCheck(1);
    }
    public boolean checkLost() {
        return runCheck(6);
    }
}
