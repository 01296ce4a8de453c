/*
 * Configures an ARouter Postcard before navigation so the target activity starts in a new task and
 * the existing task is cleared, dropping earlier screens from the back stack.
 */
package callbacks;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewTaskPostcardInitializer extends Lambda<Unit> implements Function1<Postcard, Unit> {
    /**
     * Holds no state, so one shared instance serves every navigation that needs these flags.
     */
    public static final NewTaskPostcardInitializer instance = new NewTaskPostcardInitializer();

    public NewTaskPostcardInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(Postcard p1) {
        Postcard $this$navigateTo = p1;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        $this$navigateTo.withFlags(0x10008000);
        return Unit.INSTANCE;
    }
}
