/*
 * Paging subtype with no extra members; getListByCondition takes it.
 */
package ixrano.platform6.core.jdbc;

import ixrano.platform6.core.dao.Paging;

public class Page<T> extends Paging<T> {
}
