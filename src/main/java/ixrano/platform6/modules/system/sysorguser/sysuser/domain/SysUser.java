/*
 * User row; deptId ties a user to the org whose flag setUserValidByDept copies.
 */
package ixrano.platform6.modules.system.sysorguser.sysuser.domain;

import lombok.Data;

@Data
public class SysUser {
	private String id;
	private String userName;
	private String deptId;
	private String validFlag;
}
