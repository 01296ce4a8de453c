package app.webview;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;

import app.util.types.m_2;

import z4.l_2;

/** Adds the new-task and clear-task flags to a route. */
public final class NewTaskClearTopFlagSetter extends i_2 implements l_2 {
    public static final NewTaskClearTopFlagSetter INSTANCE = new NewTaskClearTopFlagSetter();

    public NewTaskClearTopFlagSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        Postcard toActivity = (Postcard) param1;
        s.a_2.g(toActivity, "\u0024this\u0024null");
        toActivity.withFlags(0x10008000);
        return m_2.a;
    }
}
