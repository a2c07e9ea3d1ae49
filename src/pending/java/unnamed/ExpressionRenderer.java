package unnamed;

import java.util.List;

/**
 * Both branches convert each item, in list order, with d1() and true. Action 0 passes the result
 * to J with a trailing true; any other action passes it to R.
 */
public final class ExpressionRenderer implements xy2
{
    public final byte action;
    public final az2 context;
    public final List items;
    
    public ExpressionRenderer(final az2 context, final List items, final byte action) {
        this.action = action;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void c(final a02 target, final int n) {
        switch (this.action) {
            case 0: {
                final az2 context = this.context;
                final kz2 c = context.c;
                final y22 j = c32.j();
                for (int i = 0; i < this.items.size(); ++i) {
                    j.c(((g03)this.items.get(i)).c(context.d1(), true));
                }
                target.J(c, n, new p20(j.f()), true);
                return;
            }
            default: {
                final az2 context2 = this.context;
                final kz2 c2 = context2.c;
                final y22 j2 = c32.j();
                for (int l = 0; l < this.items.size(); ++l) {
                    j2.c(((g03)this.items.get(l)).c(context2.d1(), true));
                }
                target.R(c2, n, new p20(j2.f()));
                return;
            }
        }
    }
}
