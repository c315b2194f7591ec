/*
 * Manages groups, their per-language names in sys_group_tl, and memberships in sys_user_group, all
 * through BaseDao, so SysGroupUserEvent hooks fire on each row written. Paged reads go through
 * paged, which first counts the rows of the query, then fetches one page with limit and offset
 * into the caller's Paging object.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.service.impl;

import ixrano.platform6.core.dao.*;
import ixrano.platform6.core.jdbc.Page;
import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.*;
import ixrano.platform6.modules.system.sysorguser.sysgroup.dto.SysGroupDTO;
import ixrano.platform6.modules.system.sysorguser.sysgroup.service.*;
import ixrano.platform6.modules.system.sysorguser.sysuser.domain.*;

import java.util.*;

import org.springframework.jdbc.core.*;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.stereotype.Service;

@Service
public class SysGroupServiceImpl extends BaseDao<SysGroup, SysGroupUserEvent> implements SysGroupService {

	public SysGroup getSysGroupById(String id) {
		// Returns null when no group has that id.
		return first(SysGroup.class, "id = ?", id);
	}

	public void insertSysGroup(SysGroup sysGroup) {
		insert(sysGroup);
	}

	public void updateSysGroup(SysGroup sysGroup) {
		update(sysGroup);
	}

	public void deleteSysGroup(SysGroup sysGroup) {
		// Names and memberships are removed before the group, so no rows are left pointing at a
		// deleted id. Each row goes through delete, so hooks fire per row.
		deleteAll(SysGroupTl.class, "sys_group_id = ?", sysGroup.getId());
		deleteAll(SysUserGroup.class, "group_id = ?", sysGroup.getId());
		delete(sysGroup);
	}

	public void deleteSysGroupById(String id) {
		deleteSysGroup(getSysGroupById(id));
	}

	public List<SysGroup> getAllList() {
		// The where fragment "true" selects every group.
		return find(SysGroup.class, "true");
	}

	public List<SysGroup> getSysGroupByResourceIdFromAccesscontrol(String resourceId, String userType) {
		// Matches groups whose id appears as user_id in access-control rows for this resource and
		// user type.
		return find(SysGroup.class, "id in (select user_id from sys_accesscontrol where resource_id = ? and user_type = ?)", resourceId, userType);
	}

	public Paging<SysGroup> getPageList(Paging<SysGroup> page, Map<String, Object> condition) {
		// The query's aliases (id, groupCode, groupName) line up with property names, so the
		// property row mapper can fill SysGroup.
		return search(page, condition, new SimplePropertyRowMapper<>(SysGroup.class));
	}

	/**
	 * For each DTO, save inserts the group when the id is null, or updates it otherwise. The id is
	 * copied back to the DTO. The name row for this language is then updated if one exists, or
	 * inserted. Example: a DTO with no id and name "B" in "en" creates one group and one name row.
	 */
	public void insertOrUpdateSysGroupsJSP(Collection<SysGroupDTO> sysGroups, Map<String, Object> objGroup) {
		String languageCode = (String) objGroup.get("languageCode");
		for (SysGroupDTO dto : sysGroups) {
			SysGroup group = new SysGroup();
			group.setId(dto.getId());
			group.setGroupCode(dto.getGroupCode());
			save(group);
			dto.setId(group.getId());
			SysGroupTl tl = first(SysGroupTl.class, "sys_group_id = ? and language_code = ?", group.getId(), languageCode);
			save(new SysGroupTl(tl == null ? null : tl.getId(), group.getId(), languageCode, dto.getGroupName()));
		}
	}

	public void deleteSysGroupsJSP(Collection<SysGroupDTO> sysGroups) {
		sysGroups.forEach(dto -> deleteSysGroupById(dto.getId()));
	}

	public void getListByCondition(Page<Map<String, Object>> page, Map<String, Object> condition) {
		// The result is ignored because paged fills the passed page in place.
		search(page, condition, new ColumnMapRowMapper());
	}

	public Paging<SysUser> getSysUserListByGroupIdAndPage(Paging<SysUser> page, Map<String, Object> condition) {
		return users(page, "in", condition.get("groupId"));
	}

	public String insertUserGroup(Collection<SysUser> sysUser, String groupId) {
		// Returns the ids that were already members, comma-joined.
		return link(sysUser.stream().map(SysUser::getId).toList(), groupId);
	}

	public void deleteUserGroupJSP(Collection<SysUser> sysUser, String groupId) {
		// Removes one link row per user for this group.
		sysUser.forEach(user -> deleteAll(SysUserGroup.class, "user_id = ? and group_id = ?", user.getId(), groupId));
	}

	public SysGroupTl getSysGroupTlByGroupName(String groupName, Map<String, Object> curObj) {
		return first(SysGroupTl.class, "group_name = ? and language_code = ?", groupName, curObj.get("languageCode"));
	}

	public void insertUserGroupByIDs(String groupId, String userIds) {
		// Splits on commas, so "ann,bob" links ann and bob.
		link(List.of(userIds.split(",")), groupId);
	}

	public void deleteUserGroupByPersonalGroupId(String groupId, String personalGroupId) {
		// Drops from groupId those users who are also members of personalGroupId.
		deleteAll(SysUserGroup.class, "group_id = ? and user_id in (select user_id from sys_user_group where group_id = ?)", groupId, personalGroupId);
	}

	public String buildSqlByCondition(String sql, Map<String, Object> condition, HashMap<String, Object> parameter) {
		// Always set, even when null, because the base query refers to :languageCode.
		parameter.put("languageCode", condition.get("languageCode"));
		// Gives each filter a fixed "where" to append " and ..." to.
		sql += " where 1 = 1";
		for (String[] filter : new String[][] { { "groupCode", "g.group_code" }, { "groupName", "t.group_name" } })
			if (condition.get(filter[0]) instanceof String value && !value.isEmpty()) {
				sql += " and " + filter[1] + " like :" + filter[0];
				parameter.put(filter[0], "%" + value + "%");
			}
		return sql;
	}

	public List<Object[]> getGroupInfoBySQL(Paging<SysGroupDTO> page, String sql, HashMap<String, Object> params, HashMap<String, Class> returnTypes) {
		// Builds each row as an Object[]. The type for each column is looked up by its label in
		// returnTypes, and JDBC's 1-based column index is shifted to the 0-based array.
		return pageOf(page, sql, params, (resultSet, rowNumber) -> {
			Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
			for (int column = 0; column < row.length; column++)
				row[column] = JdbcUtils.getResultSetValue(resultSet, column + 1, returnTypes.get(resultSet.getMetaData().getColumnLabel(column + 1)));
			return row;
		});
	}

	public Long getTotalCountRecord(String sql, HashMap<String, Object> params, HashMap<String, String> orders) {
		// Counts by wrapping the query as a subquery, so filters and joins stay the same as in the
		// page query.
		return jdbc.sql("select count(*) from (" + sql + ")").params(params).query(Long.class).single();
	}

	public void deleteSysLookupTypeByIds(String[] ids) {
		// Each id is deleted as a group, together with its names and memberships.
		for (String id : ids)
			deleteSysGroupById(id);
	}

	public Paging<SysUser> getSysUserListExcludeGroupId(Paging<SysUser> page, Map<String, Object> condition, String groupId) {
		// "not in" lists users outside the group.
		return users(page, "not in", groupId);
	}

	/**
	 * Inserts a link only if the user is not already in the group. It returns the skipped ids, or
	 * "" when all were new.
	 */
	private String link(List<String> userIds, String groupId) {
		List<String> members = new ArrayList<>();
		for (String userId : userIds)
			if (first(SysUserGroup.class, "user_id = ? and group_id = ?", userId, groupId) == null)
				insert(new SysUserGroup(null, userId, groupId));
			else
				members.add(userId);
		return String.join(",", members);
	}

	private <R> Paging<R> search(Paging<R> page, Map<String, Object> condition, RowMapper<R> mapper) {
		HashMap<String, Object> params = new HashMap<>();
		// The left join keeps groups that have no name in the requested language, with groupName
		// null.
		return paged(page, buildSqlByCondition("select g.id, g.group_code groupCode, t.group_name groupName from sys_group g left join sys_group_tl t on t.sys_group_id = g.id and t.language_code = :languageCode", condition, params), params, mapper);
	}

	private Paging<SysUser> users(Paging<SysUser> page, String in, Object groupId) {
		// in is "in" or "not in" and is spliced into the SQL.
		return paged(page, "select * from sys_user where id " + in + " (select user_id from sys_user_group where group_id = :groupId)", Map.of("groupId", groupId), new SimplePropertyRowMapper<>(SysUser.class));
	}

	private <R> Paging<R> paged(Paging<R> page, String sql, Map<String, Object> params, RowMapper<R> mapper) {
		// Copies params into a HashMap because the count method takes that type and callers may
		// pass an immutable Map.of.
		page.setTotalCount(getTotalCountRecord(sql, new HashMap<>(params), null));
		page.setResult(pageOf(page, sql, params, mapper));
		return page;
	}

	private <R> List<R> pageOf(Paging<?> page, String sql, Map<String, Object> params, RowMapper<R> mapper) {
		// offset = (pageNo - 1) * pageSize. The defaults give limit 10 offset 0, and page 3 of
		// size 10 gives offset 20.
		return jdbc.sql(sql + " limit :pageSize offset :offset").params(params).param("pageSize", page.getPageSize()).param("offset", (page.getPageNo() - 1) * page.getPageSize()).query(mapper).list();
	}
}
