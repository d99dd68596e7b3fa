/*
 * Wraps the settings save as a registry check: run passes the stored Context to the view's
 * preferences object and returns its result, so the registry learns whether saving worked.
 */
package app.game.board;

import android.content.Context;

import app.billing.CheckRegistry;

// 检查项：保存游戏设置
public final class SettingsSaver implements CheckRegistry.Check {

    public final GameView view;
    public final Context context;

    public SettingsSaver(GameView view, Context context) {//构造函数，接收一个 GameView 和一个 Context 对象作为参数
        this.view = view;
        this.context = context;
    }

    /**
     * The check passes or fails exactly as saveSettings reports.
     */
    @Override
    public final boolean run() {//CheckRegistry.Check 接口的实现方法，返回 boolean 类型
        return this.view.preferences.save(this.context);//调用 preferences 的 saveSettings 方法，传入当前 Context
    }
}
