/*
 * Worker row mapped by column name; Lombok generates the accessors, equals and hashCode.
 */
package sl.model.domain.worker;

import lombok.Data;

@Data
public class Worker {

    private Long id;
    private String label;
}
