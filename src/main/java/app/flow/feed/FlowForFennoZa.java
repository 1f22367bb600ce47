package app.flow.feed;

import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.domain.entity.automation.FlowTrigger;

/**
 * Сценарий вместе с триггером по комментариям в ленте.
 */
public final class FlowForFennoZa {
    public final FlowEntity flow;
    public final FlowTrigger.FeedComment fennoZa;

    public FlowForFennoZa(final FlowEntity flow, final FlowTrigger.FeedComment fennoZa) {
        this.flow = flow;
        this.fennoZa = fennoZa;
    }

    /**
     * Напечатать.
     */
    public String toString() {
        // The printed name ends in Bo and differs from the class name.
        return "FlowForFennoZaBo(flow=" + this.flow + ", fennoZa=" + this.fennoZa + ")";
    }

    /**
     * Хеш.
     */
    public int hashCode() {
        // Uses the same fields as equals. A null flow or fennoZa throws NullPointerException
        // here.
        return this.flow.hashCode() * 31 + this.fennoZa.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlowForFennoZa)) {
            return false;
        }
        final FlowForFennoZa that = (FlowForFennoZa) other;
        return this.flow.equals(that.flow) && this.fennoZa.equals(that.fennoZa);
    }
}
