/*
 * Page request and result: 1-based page number, size, total count, rows.
 */
package ixrano.platform6.core.dao;

import java.util.List;

import lombok.Data;

@Data
public class Paging<T> {
	private int pageNo = 1;
	private int pageSize = 10;
	private long totalCount;
	private List<T> result;
}
