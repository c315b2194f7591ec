/*
 * Declares create, read, update and delete for SysUserGroup membership records by entity or id,
 * and a way to list them all.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.service;

import ixrano.platform6.modules.system.sysorguser.sysuser.domain.SysUserGroup;

import java.util.List;

/**
 * 
 * SysUserGroup Service service.
 *
 */
public interface SysUserGroupService {


	public SysUserGroup getSysUserGroupById(String id);
	
	public void insertSysUserGroup(SysUserGroup sysUserGroup);
	
	public void updateSysUserGroup(SysUserGroup sysUserGroup);
	
	public void deleteSysUserGroup(SysUserGroup sysUserGroup);
	
	public void deleteSysUserGroupById(String id);

	public List<SysUserGroup> getAllList();
	
	/**
	 * The only condition it takes is a group id.
	 */
	public void deleteSysUserGroupByCondition(String groupId);

}
