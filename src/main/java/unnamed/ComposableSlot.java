package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import ca.pritanex.umihi.music.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One class serves several composable bodies. caseIndex picks the body in d, and the four Object
 * fields are cast to that body's types, so a slot built with a mismatched index fails with a
 * ClassCastException on its first call.
 */
public final class ComposableSlot implements qp1 {
    public final byte caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * This constructor always selects case 3, so the arguments must come in the order case 3 reads
     * them: label provider, callback, content, click handler.
     */
    public ComposableSlot(pp1 labelProvider, Callback callback, qp1 content, zo1 onClick) {
        this.caseIndex = (byte) 3;
        this.firstArg = labelProvider;
        this.secondArg = callback;
        this.thirdArg = content;
        this.fourthArg = onClick;
    }

    /**
     * Index values 0 to 5 select the matching case. Any other value falls to the default branch,
     * which returns a modifier instead of unit.
     */
    public ComposableSlot(Object first, Object second, Object third, Object fourth, byte index) {
        this.caseIndex = index;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    @Override
    public final Object d(Object scope, Object composerObject, Object changedObject) {
        byte index = this.caseIndex;
        y04 viewOwner = null;
        po1 nodeFactory = ve2.d0;
        g83 baseModifier = d83.l;
        Object unit = hp5.a;
        Object empty = ng0.a;
        boolean alwaysFalse = false;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        int one = 1;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (index) {
            case 0:
                sh2 state = (sh2) first;
                g83 modifier = (g83) second;
                zf2 policy = (zf2) third;
                ac3 providerState = (ac3) fourth;
                hf4 holder = (hf4) scope;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // A new ih2 is built only while the slot still holds the empty marker. No key is
                // compared, so a later providerState is not passed into it.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ih2(holder, new ActionHandler(providerState, (byte) 13));
                    composer.updateRememberedValue(remembered);
                }
                ih2 itemFactory = (ih2) remembered;
                // This must follow the ih2 lookup, because the k25 wraps that exact itemFactory
                // instance.
                Object remembered2 = composer.rememberedValue();
                if (remembered2 == empty) {
                    remembered2 = new k25(new f23(itemFactory));
                    composer.updateRememberedValue(remembered2);
                }
                k25 layoutState = (k25) remembered2;
                // Each branch opens its own group with Z and closes it with q(false). Keep them
                // paired when adding or removing calls.
                if (state != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String str = Build.FINGERPRINT;
                    y04 owner;
                    // Robolectric gets a plain instance instead of one bound to the view.
                    if (str != null && str.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object remembered3 = composer.rememberedValue();
                        if (remembered3 == empty) {
                            remembered3 = new z04();
                            composer.updateRememberedValue(remembered3);
                        }
                        owner = (z04) remembered3;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(lb.f);
                        // When f reports a different view from the last pass, the owner is looked
                        // up again instead of reusing the stored one.
                        boolean viewChanged = composer.changed(view);
                        Object remembered4 = composer.rememberedValue();
                        if (viewChanged || remembered4 == empty) {
                            // An owner already tagged on the view is reused, so one view never
                            // gets two owners. A new one is tagged so later lookups on the same
                            // view find it.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            y04 tagged = tag instanceof y04 ? (y04) tag : null;
                            if (tagged != null) {
                                viewOwner = tagged;
                            } else {
                                viewOwner = new je(view);
                                view.setTag(R.id.compose_prefetch_scheduler, viewOwner);
                            }
                            remembered4 = viewOwner;
                            composer.updateRememberedValue(remembered4);
                        }
                        owner = (y04) remembered4;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The keys array and keysChanged cover the same four values. Add or remove one
                    // in both places.
                    Object[] keys = {state, itemFactory, layoutState, owner};
                    // Bitwise | rather than || makes every f and h call run on every pass,
                    // whatever the earlier ones returned.
                    boolean keysChanged = composer.changed(state) | composer.changedInstance(itemFactory) | composer.changedInstance(layoutState) | composer.changedInstance(owner);
                    Object remembered5 = composer.rememberedValue();
                    if (keysChanged || remembered5 == empty) {
                        remembered5 = new CaptureLambda(state, itemFactory, layoutState, owner, (byte) 5);
                        composer.updateRememberedValue(remembered5);
                    }
                    h00.h(keys, (bp1) remembered5, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int ignored = th2.a;
                // modifier is replaced only when state is non-null and B returned something.
                // Otherwise the caller's modifier is passed on unchanged.
                if (state != null) {
                    g83 then = modifier.B(new jl5(state));
                    if (then != null) {
                        modifier = then;
                    }
                }
                boolean policyChanged = composer.changed(itemFactory) | composer.changed(policy);
                Object remembered6 = composer.rememberedValue();
                if (policyChanged || remembered6 == empty) {
                    remembered6 = new PairCaptureLambda(itemFactory, policy, (byte) 17);
                    composer.updateRememberedValue(remembered6);
                }
                g25.b(layoutState, modifier, (pp1) remembered6, composer, 8);
                return unit;
            case 1:
                final d22 painter = (d22) first;
                final String title = (String) second;
                final String subtitle = (String) third;
                final Float fraction = (Float) fourth;
                zc0 contentScope = (zc0) scope;
                Composer composer2 = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                contentScope.getClass();
                // The body runs only when Q returns true. Otherwise T() is the only call made.
                if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ox alignment = z7.w;
                    g83 rowModifier = hf3.V(baseModifier, 16.0f).B(ft4.a);
                    le4 rowPolicy = ke4.a(sn.a, alignment, composer2, 48);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    g83 materialized = ComposedModifiers.materializeModifier(composer2, rowModifier);
                    hg0.d.getClass();
                    composer2.startReusableNode();
                    // S chooses between creating a node with nodeFactory and l0 on the existing
                    // one. The A writes below apply to whichever node is current, so they must
                    // come after this choice.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    oq2.A(z7.P, composer2, rowPolicy);
                    oq2.A(z7.O, composer2, localMap);
                    oq2.A(z7.Q, composer2, Integer.valueOf(hashCode));
                    oq2.y(composer2);
                    oq2.A(z7.N, composer2, materialized);
                    g83 iconModifier = ft4.j(hf3.Z(baseModifier, 0.0f, 0.0f, 16.0f, 0.0f, 11), 24.0f);
                    final tv2 boxPolicy = p00.c(z7.q, false);
                    int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    g83 materialized2 = ComposedModifiers.materializeModifier(composer2, iconModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    oq2.A(z7.P, composer2, boxPolicy);
                    oq2.A(z7.O, composer2, localMap2);
                    om3.s(hashCode2, composer2, z7.Q, composer2);
                    oq2.A(z7.N, composer2, materialized2);
                    s02.a(painter, null, null, uu2.m(composer2).f, composer2, 48, 4);
                    // This closes the icon box. The q(true) calls at 212 and 215 close the text
                    // column and then the row, in reverse order of opening.
                    composer2.endNode();
                    g83 columnModifier = hf3.Z(new kf2(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11);
                    yc0 columnPolicy = wc0.a(new qn(6.0f, true, new mn((byte) 1)), z7.y, composer2, 6);
                    int hashCode3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    g83 materialized3 = ComposedModifiers.materializeModifier(composer2, columnModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    oq2.A(z7.P, composer2, columnPolicy);
                    oq2.A(z7.O, composer2, localMap3);
                    om3.s(hashCode3, composer2, z7.Q, composer2);
                    oq2.A(z7.N, composer2, materialized3);
                    uc5 titleStyle = uu2.r(composer2).h;
                    wb5.b(title, null, uu2.m(composer2).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2, 0, 0, 131066);
                    uc5 subtitleStyle = uu2.r(composer2).k;
                    wb5.b(subtitle, null, uu2.m(composer2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer2, 0, 0, 131066);
                    // The progress indicator is emitted only for a non-null fraction. Both
                    // branches still open and close a group.
                    if (fraction != null) {
                        composer2.startReplaceGroup(-1735073587);
                        boolean fractionChanged = composer2.changed(fraction);
                        Object remembered7 = composer2.rememberedValue();
                        if (fractionChanged || remembered7 == empty) {
                            // The lambda is rebuilt whenever fraction differs from the last pass,
                            // so it never reads an old value.
                            remembered7 = new ValueCaptureLambda(fraction, (byte) 10);
                            composer2.updateRememberedValue(remembered7);
                        }
                        o24.b((zo1) remembered7, hf3.Z(ft4.a, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, null, composer2, 48);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1734795858);
                        composer2.endReplaceGroup();
                    }
                    composer2.endNode();
                    composer2.startReplaceGroup(1620216504);
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                final gu4 progress = (gu4) first;
                vo3 progressValue = progress.c;
                ToggleState toggleState = (ToggleState) second;
                bp1 clickCallback = (bp1) third;
                gz4 colorState = (gz4) fourth;
                zc0 contentScope2 = (zc0) scope;
                Composer composer3 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                contentScope2.getClass();
                if (composer3.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    zg1 fill = ft4.a;
                    g83 columnModifier2 = hf3.Z(hf3.X(fill, 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32.0f, 7);
                    nx horizontalAlignment = z7.z;
                    yc0 columnPolicy2 = wc0.a(sn.c, horizontalAlignment, composer3, 48);
                    int hashCode4 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer3.getCurrentCompositionLocalMap();
                    g83 materialized4 = ComposedModifiers.materializeModifier(composer3, columnModifier2);
                    hg0.d.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    oq2.A(z7.P, composer3, columnPolicy2);
                    oq2.A(z7.O, composer3, localMap4);
                    oq2.A(z7.Q, composer3, Integer.valueOf(hashCode4));
                    oq2.y(composer3);
                    oq2.A(z7.N, composer3, materialized4);
                    ox alignment2 = z7.w;
                    an4 arrangement = sn.f;
                    le4 rowPolicy2 = ke4.a(arrangement, alignment2, composer3, 54);
                    int hashCode5 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composer3.getCurrentCompositionLocalMap();
                    g83 materialized5 = ComposedModifiers.materializeModifier(composer3, fill);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    oq2.A(z7.P, composer3, rowPolicy2);
                    oq2.A(z7.O, composer3, localMap5);
                    om3.s(hashCode5, composer3, z7.Q, composer3);
                    oq2.A(z7.N, composer3, materialized5);
                    fu2.d(eu2.s(), uq2.s(2131689846, composer3), new kf2(1.0f, true), ((fc0) colorState.getValue()).a, composer3, 0, 0);
                    // The text is the fv2.H result followed by a percent sign. For example, 42
                    // gives "42%".
                    String percentText = fv2.H(progressValue.h()) + "%";
                    q51 themeLocal = wu2.a;
                    uc5 percentStyle = ((tu2) themeLocal.read(composer3)).b.g;
                    tm1 fontWeight = tm1.v;
                    wb5.b(percentText, null, ((fc0) colorState.getValue()).a, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer3, 1572864, 0, 131002);
                    composer3.endNode();
                    vs2.f(composer3, ft4.d(baseModifier, 20.0f));
                    vt4 sliderDefaults = vt4.a;
                    long color1 = ((fc0) colorState.getValue()).a;
                    long color2 = ((fc0) colorState.getValue()).a;
                    long color4 = ((tu2) themeLocal.read(composer3)).a.r;
                    long color5 = fc0.h;
                    pt4 defaults = vt4.f(((tu2) themeLocal.read(composer3)).a);
                    // 16L means no color was given, so the default one is used.
                    if (color1 == 16L) {
                        color1 = defaults.a;
                    }
                    // resolved3 must be computed here from the original fc0.h. In the else branch
                    // below, color5 is overwritten with defaults.e.
                    long resolved2 = color2 != 16L ? color2 : defaults.b;
                    long resolved3 = color5 != 16L ? color5 : defaults.c;
                    long resolved4 = color4 != 16L ? color4 : defaults.d;
                    long color6;
                    long color7;
                    long color8;
                    long color9;
                    long color10;
                    // When fc0.h is a given color, the five trailing slots all share it. Otherwise
                    // each slot takes its own default, e through j.
                    if (color5 != 16L) {
                        color6 = color5;
                        color7 = color6;
                        color8 = color7;
                        color9 = color8;
                        color10 = color9;
                    } else {
                        color5 = defaults.e;
                        color6 = defaults.f;
                        color7 = defaults.g;
                        color8 = defaults.h;
                        color9 = defaults.i;
                        color10 = defaults.j;
                    }
                    // The argument order follows the pt4 fields a through j, which the defaults
                    // were read from.
                    pt4 sliderColors = new pt4(color1, resolved2, resolved3, resolved4, color5, color6, color7, color8, color9, color10);
                    // The handler is rebuilt when progress, toggleState or clickCallback changes,
                    // so a click never acts on an old one.
                    boolean sliderChanged = composer3.changedInstance(progress) | composer3.changedInstance(toggleState) | composer3.changed(clickCallback);
                    Object remembered8 = composer3.rememberedValue();
                    if (sliderChanged || remembered8 == empty) {
                        remembered8 = new ToggleHandler(progress, toggleState, clickCallback);
                        composer3.updateRememberedValue(remembered8);
                    }
                    fu4.a(progress, (bp1) remembered8, fill, false, null, sliderColors, null, null, null, composer3, 392, 472);
                    vs2.f(composer3, ft4.d(baseModifier, 16.0f));
                    le4 rowPolicy3 = ke4.a(arrangement, alignment2, composer3, 54);
                    int hashCode6 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap6 = composer3.getCurrentCompositionLocalMap();
                    g83 materialized6 = ComposedModifiers.materializeModifier(composer3, fill);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    oq2.A(z7.P, composer3, rowPolicy3);
                    oq2.A(z7.O, composer3, localMap6);
                    om3.s(hashCode6, composer3, z7.Q, composer3);
                    oq2.A(z7.N, composer3, materialized6);
                    // Each preset becomes a pair of value and label, for example 25 becomes (25,
                    // "25%"). An empty preset list produces no chips.
                    Iterable iterable = PercentPresets.values;
                    ArrayList arrayList = new ArrayList(zb0.k0(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        int percent = ((Number) it.next()).intValue();
                        arrayList.add(new kotlin.Pair(Integer.valueOf(percent), percent + "%"));
                    }
                    composer3.startReplaceGroup(-514105316);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        kotlin.Pair pair = (kotlin.Pair) it2.next();
                        int presetPercent = ((Number) pair.getFirst()).intValue();
                        String chipLabel = (String) pair.getSecond();
                        // Only an exact match with the fv2.H result is filled. For example, 40
                        // when the presets are 25 and 50 leaves every chip tonal.
                        boolean selected = fv2.H(progressValue.h()) == presetPercent;
                        ButtonVariant buttonVariant = selected ? ButtonVariant.Filled : ButtonVariant.Tonal;
                        // presetPercent is part of the key, so each chip's remembered handler
                        // stays bound to its own value as the loop runs.
                        boolean chipChanged = composer3.changedInstance(toggleState) | composer3.changedInstance(progress) | composer3.changed(presetPercent) | composer3.changed(clickCallback);
                        Object remembered9 = composer3.rememberedValue();
                        if (chipChanged || remembered9 == empty) {
                            remembered9 = new ChipHandler(toggleState, progress, presetPercent, clickCallback);
                            composer3.updateRememberedValue(remembered9);
                        }
                        ChipButtons.chip(null, chipLabel, null, (zo1) remembered9, false, ButtonSize.ExtraSmall, buttonVariant, composer3, 196608, 149);
                    }
                    // This closes the group opened at 336. The next two calls close the preset row
                    // and the outer column.
                    composer3.endReplaceGroup();
                    composer3.endNode();
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                pp1 labelProvider = (pp1) first;
                Callback callback = (Callback) second;
                qp1 content = (qp1) third;
                zo1 onClick = (zo1) fourth;
                ItemScope itemScope = (ItemScope) scope;
                Composer composer4 = (Composer) composerObject;
                int intValue5 = ((Integer) changedObject).intValue();
                // When the caller left bits 6 unset, this pass works them out itself: 4 if f
                // reports itemScope changed, else 2.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer4.changed(itemScope) ? 4 : 2;
                }
                if (composer4.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    String label = (String) labelProvider.n(composer4, 0);
                    // A blank label returned by labelProvider is reported through s52.c with this
                    // message.
                    if (b15.w0(label)) {
                        s52.c("Label must not be blank");
                    }
                    // getClass throws a NullPointerException when callback is null.
                    callback.getClass();
                    // Shifting by 9 moves the scope bits into the position the callee reads. For
                    // example, 4 << 9 = 2048, which the 7168 mask keeps.
                    Dispatch.instance.labeledItem(label, Boolean.TRUE, itemScope, content, onClick, composer4, (intValue5 << 9) & 7168);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Activity activity = (Activity) first;
                ActivityHelper activityHelper = (ActivityHelper) second;
                DismissHandler dismissHandler = (DismissHandler) third;
                ac3 actionState = (ac3) fourth;
                bo3 padding = (bo3) scope;
                Composer composer5 = (Composer) composerObject;
                int intValue6 = ((Integer) changedObject).intValue();
                padding.getClass();
                // Same bit rule as case 3: a 4 or 2 is added only when bits 6 are still clear.
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer5.changed(padding) ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    g83 screenModifier = hf3.V(hf3.U(ft4.c(baseModifier, 1.0f), padding), 24.0f);
                    yc0 columnPolicy3 = wc0.a(sn.d, z7.z, composer5, 54);
                    int hashCode7 = Long.hashCode(composer5.getCompositeKeyHashCode());
                    CompositionLocalMap localMap7 = composer5.getCurrentCompositionLocalMap();
                    g83 materialized7 = ComposedModifiers.materializeModifier(composer5, screenModifier);
                    hg0.d.getClass();
                    composer5.startReusableNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(nodeFactory);
                    } else {
                        composer5.useNode();
                    }
                    oq2.A(z7.P, composer5, columnPolicy3);
                    oq2.A(z7.O, composer5, localMap7);
                    oq2.A(z7.Q, composer5, Integer.valueOf(hashCode7));
                    oq2.y(composer5);
                    oq2.A(z7.N, composer5, materialized7);
                    q51 themeLocal2 = wu2.a;
                    z35.a(null, ((tu2) themeLocal2.read(composer5)).c.e, ((tu2) themeLocal2.read(composer5)).a.y, 0L, 2.0f, 0.0f, a92.g, composer5, 12607488, 105);
                    vs2.f(composer5, ft4.d(baseModifier, 24.0f));
                    wb5.b(uq2.s(2131689842, composer5), null, ((tu2) themeLocal2.read(composer5)).a.s, 0L, null, null, 0L, new e65(3), 0L, 0, false, 0, 0, ((tu2) themeLocal2.read(composer5)).b.j, composer5, 0, 0, 130042);
                    vs2.f(composer5, ft4.d(baseModifier, 32.0f));
                    String buttonText = uq2.s(2131689843, composer5);
                    // No key is checked, so the first action keeps the actionState it was built
                    // with for as long as this slot is kept.
                    Object remembered10 = composer5.rememberedValue();
                    if (remembered10 == empty) {
                        remembered10 = new ActionHandler(actionState, (byte) 7);
                        composer5.updateRememberedValue(remembered10);
                    }
                    zo1 firstAction = (zo1) remembered10;
                    ButtonSize buttonSize = ButtonSize.regular;
                    // The three chips appear in order as tonal, filled, then outlined.
                    ChipButtons.chip(null, buttonText, null, firstAction, false, buttonSize, ButtonVariant.Tonal, composer5, 1772544, 149);
                    String buttonText2 = uq2.s(2131689791, composer5);
                    boolean activityChanged = composer5.changedInstance(activity) | composer5.changedInstance(activityHelper);
                    Object remembered11 = composer5.rememberedValue();
                    if (activityChanged || remembered11 == empty) {
                        remembered11 = new ActivityAction(activity, activityHelper, (byte) 24);
                        composer5.updateRememberedValue(remembered11);
                    }
                    ChipButtons.chip(null, buttonText2, null, (zo1) remembered11, false, buttonSize, ButtonVariant.Filled, composer5, 1769472, 149);
                    String buttonText3 = uq2.s(2131689643, composer5);
                    boolean dismissChanged = composer5.changedInstance(dismissHandler);
                    Object remembered12 = composer5.rememberedValue();
                    if (dismissChanged || remembered12 == empty) {
                        remembered12 = new SingleCaptureLambda(dismissHandler, (byte) 21);
                        composer5.updateRememberedValue(remembered12);
                    }
                    ChipButtons.chip(null, buttonText3, null, (zo1) remembered12, false, buttonSize, ButtonVariant.Outlined, composer5, 1769472, 149);
                    composer5.endNode();
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                NavHolder navHolder = (NavHolder) first;
                NavScope navScope = (NavScope) second;
                rd3 backStack = (rd3) third;
                Application application = (Application) fourth;
                NavScope navScope2 = (NavScope) scope;
                Composer composer6 = (Composer) composerObject;
                int intValue7 = ((Integer) changedObject).intValue();
                navScope2.getClass();
                // alwaysFalse is false, so this test is the same as (intValue7 & 17) != 16.
                if (composer6.shouldExecute((intValue7 & 17) != 16 ? true : alwaysFalse, intValue7 & 1)) {
                    EntryHolder entryHolder = ((NavState) navScope).entry;
                    boolean backStackChanged = composer6.changedInstance(backStack);
                    Object remembered13 = composer6.rememberedValue();
                    if (backStackChanged || remembered13 == empty) {
                        // The pop action is rebuilt only when backStack changes. It names
                        // hf3.safePop taking a NavBackStack.
                        remembered13 = new SafePopAction(0, backStack, hf3.class, "safePop", "safePop(Landroidx/navigation3/runtime/NavBackStack;)V", 1, (byte) 7);
                        composer6.updateRememberedValue(remembered13);
                    }
                    NavigationHost.display(navHolder, entryHolder, (zo1) remembered13, null, application, null, composer6, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            default:
                jw4 brush = (jw4) first;
                lj2 textState = (lj2) second;
                ib5 fieldValue = (ib5) third;
                long selection = fieldValue.b;
                qj3 mapping = (qj3) fourth;
                g83 modifier9 = (g83) scope;
                Composer composer7 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                composer7.startReplaceGroup(-84507373);
                // The ko0 is recreated whenever the flag read from jh0.y changes between passes.
                boolean booleanValue = ((Boolean) jh0.y.read(composer7)).booleanValue();
                boolean flagChanged = composer7.changed(booleanValue);
                Object remembered14 = composer7.rememberedValue();
                if (flagChanged || remembered14 == empty) {
                    remembered14 = new ko0(booleanValue);
                    composer7.updateRememberedValue(remembered14);
                }
                ko0 animation = (ko0) remembered14;
                // 16L marks an unspecified brush, so specified is 0 in that case and 1 otherwise.
                int specified = brush.a == 16L ? 0 : one;
                // All four checks must hold before the extra modifier is built. If any one fails,
                // the else branch runs.
                if (((zi2) (iy5) jh0.u.read(composer7)).b() && textState.b() && lc5.d(selection) && specified != 0) {
                    composer7.startReplaceGroup(-707487962);
                    xi text = fieldValue.a;
                    lc5 range = new lc5(selection);
                    boolean animationChanged = composer7.changedInstance(animation);
                    Object remembered15 = composer7.rememberedValue();
                    if (animationChanged || remembered15 == empty) {
                        remembered15 = new CursorBlinkLambda(animation, null, (byte) 23);
                        composer7.updateRememberedValue(remembered15);
                    }
                    h00.k(text, range, (pp1) remembered15, composer7);
                    boolean drawChanged = composer7.changedInstance(animation) | composer7.changedInstance(mapping) | composer7.changed(fieldValue) | composer7.changedInstance(textState) | composer7.changed(brush);
                    Object remembered16 = composer7.rememberedValue();
                    if (drawChanged || remembered16 == empty) {
                        remembered16 = new DrawCaptureLambda(animation, mapping, fieldValue, textState, brush, (byte) 5);
                        composer7.updateRememberedValue(remembered16);
                    }
                    // Only this branch returns a modifier built from modifier9. The else path
                    // returns d83.l.
                    baseModifier = eu.A(modifier9, (bp1) remembered16);
                    composer7.endReplaceGroup();
                } else {
                    composer7.startReplaceGroup(-705473241);
                    composer7.endReplaceGroup();
                }
                // This closes the group opened with Z(-84507373).
                composer7.endReplaceGroup();
                return baseModifier;
        }
    }
}
