/*
 * Static helpers: a countdown timer that runs optional tick and finish tasks and logs their
 * exceptions so they never reach the timer, plus a blank-string test and integer parsing with a
 * fallback.
 */
package app.billing;

import app.Utils;
import android.os.CountDownTimer;

public class TimerUtils {
    public static Thread worker ;
    public static CountDownTimer startTimer(float timerInSeconds, final Runnable finishTask, float intervalInSeconds, final Runnable scheduledTask){
        // Seconds become milliseconds by truncation; for example 2.5 s total and a 0.5 s interval
        // give 2500 ms and 500 ms.
        CountDownTimer timer = new CountDownTimer((long)(timerInSeconds * 1000), (long)(intervalInSeconds * 1000)){
            public void onTick(long millisUntilFinished) {
                try{
                    if(scheduledTask!=null) scheduledTask.run();
                }catch (Exception e){
                    Utils.logError("interval work error ", e);
                }
            }
            public void onFinish() {
                try{
                    if(finishTask!=null) finishTask.run();
                }catch (Exception e){
                    Utils.logError("finish work error ", e);
                }
            }
        };
        timer.start();
        return timer;
    }
    public static boolean isBlank(String str){
        // Null and whitespace-only strings both count as blank.
        if (str == null || "".equals(str.trim())) {
            return true;
        }
        return false;
    }
    public static int parseIntOr(String str, int def){
        try{
            return Integer.parseInt(str);
        }catch (Exception e){
            return def;
        }
    }
}
