/*
 * Group code plus its name in one language, used by the page-level edits.
 */
package ixrano.platform6.modules.system.sysorguser.sysgroup.dto;

import lombok.Data;

@Data
public class SysGroupDTO {
	private String id;
	private String groupCode;
	private String groupName;
}
