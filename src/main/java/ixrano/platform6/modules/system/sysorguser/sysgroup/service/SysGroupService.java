/*
 * Declares the group service: reading and writing single SysGroup records by entity or id, paged
 * and condition-based searches, bulk changes from SysGroupDTO collections, and managing which
 * users belong to a group. Paged reads take the Paging or Page object from the caller, and
 * getListByCondition returns void, so its results can only reach the caller through that page
 * argument. A second group of methods works on raw SQL: build a statement from a condition, fetch
 * rows as Object arrays, and count the total separately.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.service;

import ixrano.platform6.core.dao.Paging;
import ixrano.platform6.core.jdbc.Page;
import ixrano.platform6.modules.system.sysorguser.sysgroup.dto.SysGroupDTO;
import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroup;
import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroupTl;
import ixrano.platform6.modules.system.sysorguser.sysuser.domain.SysUser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * SysGroup service.
 *
 */
public interface SysGroupService {

	/**
	 * Single-letter codes, one for each named value kind; as interface fields they are implicitly
	 * public, static and final.
	 */
	public final static String LONG = "L";
	public final static String INTEGER = "I";
	public final static String STRING = "S";
	public final static String DATE = "D";


	public SysGroup getSysGroupById(String id);

	public void insertSysGroup(SysGroup sysGroup);

	public void updateSysGroup(SysGroup sysGroup);

	/**
	 * There are two delete forms, one taking the entity and one taking only its id.
	 */
	public void deleteSysGroup(SysGroup sysGroup);

	public void deleteSysGroupById(String id);

	public List<SysGroup> getAllList();

	/**
	 * 
	 * @param resourceId
	 *            资源ID
	 * @param userType
	 *            资源类型
	 * @return
	 */
	public List<SysGroup> getSysGroupByResourceIdFromAccesscontrol(
			String resourceId, String userType);

	/**
	 * 
	 * @Title: getPageList
	 * @param page
	 * @param condition
	 * @return Paging<SysGroup>
	 */
	public Paging<SysGroup> getPageList(Paging<SysGroup> page,
			Map<String, Object> condition);

	/**
	 * 
	 * @Title: insertOrUpdateSysGroupsJSP
	 * @param sysGroups
	 * @param objGroup
	 * @throws Exception
	 */
	public void insertOrUpdateSysGroupsJSP(Collection<SysGroupDTO> sysGroups,
			Map<String, Object> objGroup) throws Exception;

	/**
	 * 
	 * @Title: deleteSysGroupsJSP
	 * @param sysGroups
	 */
	public void deleteSysGroupsJSP(Collection<SysGroupDTO> sysGroups);

	/**
	 * 
	 * @Title: getListByCondition
	 * @Description: 查询组
	 * @param page
	 * @param condition
	 * @return void
	 */
	public void getListByCondition(Page<Map<String, Object>> page,
			Map<String, Object> condition) throws Exception;

	/**
	 * 
	 * @Title: getSysUserListByGroupIdAndPage
	 * @Description: 查询组下用户
	 * @param page
	 * @param condition
	 * @return Paging<SysUser>
	 */
	public Paging<SysUser> getSysUserListByGroupIdAndPage(
			Paging<SysUser> page, Map<String, Object> condition);

	/**
	 * 
	 * @Title: insertUserGroup
	 * @param sysUser
	 * @param groupId
	 * @return String
	 */
	public String insertUserGroup(Collection<SysUser> sysUser,
			String groupId);

    /**
     *
     * @Title: deleteUserGroupJSP
     * @param sysUser
     * @param groupId
     * @return void
     */
    public void deleteUserGroupJSP(Collection<SysUser> sysUser,
                                String groupId);
	
	/**
	 * Finds the translation record by group name; curObj is an extra map of context supplied by
	 * the caller.
	 */
	public SysGroupTl getSysGroupTlByGroupName(String groupName, Map<String, Object> curObj); 
	
    /**
     * userIds arrives as one String rather than a collection of SysUser as in insertUserGroup.
     */
    public void insertUserGroupByIDs(String groupId, String userIds);
    
    public void deleteUserGroupByPersonalGroupId(String groupId, String personalGroupId);
    
    /**
     * Returns the SQL string and also receives a caller-owned parameter map of the same HashMap
     * type used as params by getGroupInfoBySQL and getTotalCountRecord.
     */
    public String buildSqlByCondition(String sql, Map<String, Object> condition, HashMap<String, Object> parameter);

	/**
	 * returnTypes maps keys to Java classes, but each row still comes back as an untyped Object
	 * array, so callers must cast its elements.
	 */
	public List<Object[]> getGroupInfoBySQL(Paging<SysGroupDTO> page, String sql, HashMap<String,Object> params,HashMap<String,Class> returnTypes);

	/**
	 * The count is a separate call from the row fetch, and its orders map holds String values.
	 */
	public Long getTotalCountRecord(String sql, HashMap<String,Object> params,HashMap<String,String> orders);

	public void deleteSysLookupTypeByIds(String[] ids);

	/**
	 * The groupId is passed apart from the condition map, and the method may throw a checked
	 * Exception.
	 */
	public Paging<SysUser> getSysUserListExcludeGroupId(Paging<SysUser> page, Map<String,Object> condition,String groupId)  throws Exception;

}
