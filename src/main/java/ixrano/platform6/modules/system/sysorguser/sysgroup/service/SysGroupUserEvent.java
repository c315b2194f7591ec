/*
 * Declares hooks that run before and after each insert, update and delete, with one set for
 * SysGroup and one for the SysUserGroup link between users and groups. Each hook receives the
 * affected entity and returns nothing, so it cannot replace the object it is given.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.service;

import ixrano.platform6.modules.system.sysorguser.sysgroup.domain.SysGroup;
import ixrano.platform6.modules.system.sysorguser.sysuser.domain.SysUserGroup;

/**
 * 功能: 触发器接口类
 */
public interface SysGroupUserEvent {

	public void beforeUpdateSysGroup(SysGroup sysGroup);
	public void afterUpdateSysGroup(SysGroup sysGroup);
	public void beforeInsertSysGroup(SysGroup sysGroup);
	public void afterInsertSysGroup(SysGroup sysGroup);
	public void beforeDeleteSysGroup(SysGroup sysGroup);
	public void afterDeleteSysGroup(SysGroup sysGroup);

	public void beforeUpdateSysGroupUser(SysUserGroup sysUserGroup);
	public void afterUpdateSysGroupUser(SysUserGroup sysUserGroup);
	public void beforeInsertSysGroupUser(SysUserGroup sysUserGroup);
	public void afterInsertSysGroupUser(SysUserGroup sysUserGroup);
	public void beforeDeleteSysGroupUser(SysUserGroup sysUserGroup);
	public void afterDeleteSysGroupUser(SysUserGroup sysUserGroup);
}
