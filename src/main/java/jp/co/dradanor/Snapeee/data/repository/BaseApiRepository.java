/*
 * Abstract base with no members, extended by API-backed repositories such as NewsApiRepository.
 */
package jp.co.dradanor.Snapeee.data.repository;

public abstract class BaseApiRepository {
}
