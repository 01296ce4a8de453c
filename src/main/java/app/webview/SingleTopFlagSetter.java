package app.webview;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;

import app.util.types.m_2;

import z4.l_2;

/** Adds the single-top flag to a route. */
public final class SingleTopFlagSetter extends i_2 implements l_2 {
    public static final SingleTopFlagSetter INSTANCE = new SingleTopFlagSetter();

    public SingleTopFlagSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        Postcard toActivity = (Postcard) param1;
        s.a_2.g(toActivity, "\u0024this\u0024null");
        toActivity.withFlags(0x20000000);
        return m_2.a;
    }
}
