package app.webview;

import a5.i_2;

import com.alibaba.android.arouter.facade.Postcard;

import app.util.types.m_2;

import z4.l_2;

/** Leaves a route's flags unchanged. */
public final class NoFlagsSetter extends i_2 implements l_2 {

    public static final NoFlagsSetter INSTANCE = new NoFlagsSetter();

    public NoFlagsSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object param1) {
        s.a_2.g((Postcard) param1, "\u0024this\u0024null");
        return m_2.a;
    }
}
