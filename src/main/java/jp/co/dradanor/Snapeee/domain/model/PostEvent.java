package jp.co.dradanor.Snapeee.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Entry of AppInfo.post_events. No code reads its fields, so none are mapped; unknown JSON fields
 * are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostEvent {
}
