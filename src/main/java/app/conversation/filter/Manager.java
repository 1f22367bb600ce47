/*
 * Wraps a ManagerDto as an UntypedValueDecoder value whose equality, hash and text form all come
 * straight from that dto, so two wrappers match exactly when their dtos are equal.
 */
package app.conversation.filter;

import app.compose.support.UntypedValueDecoder;

import com.evrilin.data.api.dto.ManagerDto;

public final class Manager extends UntypedValueDecoder {

    public final ManagerDto manager;

    public Manager(ManagerDto manager) {
        this.manager = manager;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof Manager && manager.equals(((Manager) obj).manager);
    }

    @Override
    public int hashCode() {
        return manager.hashCode();
    }

    @Override
    public String toString() {
        return "Manager(value=" + manager + ")";
    }
}
