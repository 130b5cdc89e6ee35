/*
 * Parent row mapped by column name; Lombok generates the accessors, equals and hashCode.
 */
package sl.model.domain.parent;

import lombok.Data;

@Data
public class Parent {

    private Long id;
    private String label;
}
