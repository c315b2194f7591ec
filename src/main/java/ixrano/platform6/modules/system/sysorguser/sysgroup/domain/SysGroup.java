/*
 * Group row in sys_group; its names live in SysGroupTl.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.domain;

import lombok.Data;

@Data
public class SysGroup {
	private String id;
	private String groupCode;
}
