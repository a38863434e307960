/*
 * Jackson fills the three fields through Lombok setters. A missing key leaves false, 0 and 0, so a
 * response without a result key reads as a failure.
 */
package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Plain outcome of an API call: whether it succeeded, the points it granted and, for snap calls,
 * the snap it concerned. Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Result {

    @Getter
    @Setter
    private boolean result;

    @Getter
    @Setter
    private int grant_point;

    @Getter
    @Setter
    private long snapseq;
}
