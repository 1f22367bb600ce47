/*
 * Prompts are identified only through the id they inherit from HasId.
 */
package chat.state;

import app.ui.model.HasId;

public interface Prompt extends HasId {
}
