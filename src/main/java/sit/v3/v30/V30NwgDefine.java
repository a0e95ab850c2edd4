package sit.v3.v30;

/**
 * Capacity and buffer-length limits for the V3.0 tables; the entry counts fix the array sizes that
 * the table classes allocate and clone.
 */
public interface V30NwgDefine {
	//-----------------------------------------------------------------------
	// MAX Value Constant Definition
	//-----------------------------------------------------------------------
	public static final int	MAX_SIO_PORT					= 2;
	public static final int	MAX_MULTI_ACCOUNT_USER_ENTRY			= 8;
	public static final int	MAX_LAN_ROUTING_TABLE_ENTRY			= 8;
	/**
	 * Sizes V30SioStaticRoutingTable.mRoute, which is filled and cloned slot by slot.
	 */
	public static final int	MAX_SIO_ROUTING_TABLE_ENTRY			= 8;
	public static final int	MAX_NAT_EXTEND_ENTRY				= 32;
	public static final int	MAX_DIAL_NUMBER_ENTRY				= 3;
	/**
	 * Sizes the RAS server user array; V30RasServerUserTable allocates and clones exactly this
	 * many entries.
	 */
	public static final int	MAX_RAS_SERVER_USER_CHARACTER_ENTRY		= 64;
	public static final int	MAX_FILTERING_TABLE_ENTRY			= 64;
	public static final int	MAX_EMAIL_SHARING_USER_ENTRY			= 8;
	public static final int	MAX_HOSTS_ENTRY					= 32;
	/**
	 * Sizes V30RipListenTable.mRouter; every one of the 8 slots is created and cloned.
	 */
	public static final int	MAX_RIP_LISTEN_COUNT				= 8;
	/**
	 * Sizes V30SchedulingTable.mEntry; all 40 slots are created and cloned regardless of
	 * mEntryCount.
	 */
	public static final int	MAX_SCHEDULING_ENTRY				= 40;
	/**
	 * Sizes V30SourceRoutingTable.mRoute; all 16 slots are created and cloned.
	 */
	public static final int	MAX_SOURCE_ROUTE_ENTRY				= 16;

	//-----------------------------------------------------------------------
	// OTHER MAX Value Definition Constant Definition
	//-----------------------------------------------------------------------
	public static final int	MAX_NICK_NAME_LENGTH				= 32;	//Nick Name Buffer Length
	public static final int	MAX_MODEM_NAME_LENGTH				=128;	//Modem Name Buffer Length
	public static final int	MAX_USER_INIT_AT_COMMAND_LENGTH			=128;	//All Modem User Initialize AT Command Buffer Length
	public static final int	MAX_INIT_AT_COMMAND_LENGTH			=128;	//Initialize AT Command Buffer Length
	public static final int	MAX_SETTINGS_AT_COMMAND_LENGTH			=128;	//Settings AT Command Buffer Length
	public static final int	MAX_ANSWER_AT_COMMAND_LENGTH			= 16;	//Answer AT Command Buffer Length
	public static final int	MAX_HANGUP_AT_COMMAND_LENGTH			= 16;	//Hang-up AT Command Buffer Length
	public static final int	MAX_DIAL_PREFIX_AT_COMMAND_LENGTH		=  8;	//Dial Prefix AT Command Buffer Length
	public static final int	MAX_TERMINATOR_LENGTH				=  8;	//Dial Terminate String Buffer Length
	public static final int	MAX_DIAL_PREFIX_TONE_LENGTH			=  8;	//Dial Tone Prefix Buffer Length
	public static final int	MAX_DIAL_PREFIX_PULSE_LENGTH			=  8;	//Dial Pulse Prefix Buffer Length
	public static final int	MAX_RESPONSE_CODE_LENGTH			= 16;	//Response Code Buffer Length
	public static final int	MAX_ACCOUNT16_LENGTH				= 16;	//Account 16 Buffer Length
	public static final int	MAX_ACCOUNT32_LENGTH				= 32;	//Account 32 Buffer Length
	public static final int	MAX_ACCOUNT64_LENGTH				= 64;	//Account 64 Buffer Length
	public static final int	MAX_DIAL_NUMBER_LENGTH				= 64;	//Dial Number Buffer Length
	public static final int	MAX_ISP_NICK_NAME_LENGTH			= 32;	//ISP Back Nick Name Buffer Length
	public static final int	MAX_DOMAIN_NAME_LENGTH				= 64;	//An ISP Domain name buffer length
	public static final int	MAX_POP3_SERVER_NAME_LENGTH			= 64;	//An POP3 Server name buffer length
	public static final int	MAX_SNTP_SERVER_NAME_LENGTH			= 64;	//An SNTP Server name buffer length
	public static final int	MAX_HOST_NAME_LENGTH				= 32;	//Hosts Name Buffer Length
	public static final int	MAX_RIP_AUTHENTICATION_PASSWORD_LENGTH	= 16;	//RIP Authentication Password Buffer Length
	public static final int	MAX_PARAMETER_ENTRY				=  3;	//Initial AT Command Group
	public static final int	MAX_DIALUP_SCRIPT_LENGTH			=  256;	//Dialup Script Buffer Length
	/**
	 * 0x0500 is 1280 bytes.
	 */
	public static final int	RESPONSE_TABLE_SIZE				=  0x0500;	//Response Table Buffer Size
	/**
	 * Sizes V30ScriptTable.mConnectResponse, which is filled with 50 entries at construction.
	 */
	public static final int	MAX_CONNECT_RESPONSE_ENTRY			= 50;	//Connect Response Length

 	//-----------------------------------------------------------------------
	// Other define constant
	//-----------------------------------------------------------------------
	public static final int		iSERIAL1_NUMBER = 0;		//Serial 1 Port
	/**
	 * Port numbers are zero-based, so with MAX_SIO_PORT = 2 the valid numbers are 0 and 1.
	 */
	public static final int		iSERIAL2_NUMBER = 1;		//Serial 2 Port

	//-----------------------------------------------------------------------
	// Lineタイプ Constant Definition
	//-----------------------------------------------------------------------
	public static final short	SIO_LINE_PSTN_TONE	= 1;		// PSTN Tone
	/**
	 * Line kinds are sequential codes, not bits, so they cannot be OR'd: 1 | 2 gives 3, the
	 * leased-line code.
	 */
	public static final short	SIO_LINE_PSTN_PULSE	= 2;		// PSTN Pulse
	public static final short	SIO_LINE_PSTN_LEASED	= 3;		// PSTN Leased
	public static final short	SIO_LINE_ISDN_SWITCH	= 4;		// ISDN Switch
	public static final short	SIO_LINE_ISDN_LEASED	= 5;		// ISDN Leased
	public static final short	SIO_LINE_PSTN_LEASED_ORG= 6;		// PSTN Leased(Originate)
	public static final short	SIO_LINE_PSTN_LEASED_ANS= 7;		// PSTN Leased(ANSWER)

	//-----------------------------------------------------------------------
	// connect modeタイプ Constant Definition
	//-----------------------------------------------------------------------
	public static final int	CONNECTMODE_BIT_ISP_DIALUP		= 0x00000001;	//ISP Dialup use flag
	/**
	 * Each connect mode occupies its own bit, so several modes can be combined in one int with OR.
	 */
	public static final int	CONNECTMODE_BIT_RAS_CLIENT		= 0x00000002;	//RAS Client use flag
	public static final int	CONNECTMODE_BIT_RAS_SERVER		= 0x00000004;	//RAS Server use flag
	public static final int	CONNECTMODE_BIT_ISP_LAN			= 0x00000008;	//ISP Dialup use flag(LAN)

	/**
	 * The LAN flag sits at bit 8, apart from the low bits; ISP dialup plus LAN gives 0x00000101.
	 */
	public static final int	CONNECTMODE_BIT_LAN			= 0x00000100;	//LAN Connect flag
	/**
	 * 0x10 and 0x20 do not overlap 0x01 to 0x08 or 0x100, so all seven flags combine without
	 * collisions.
	 */
	public static final int	CONNECTMODE_BIT_ISP_LERSED_LINE		= 0x00000010;	//ISP Leased Line use flag
	public static final int	CONNECTMODE_BIT_LERSED_LINE		= 0x00000020;	//Leased Line Connect Mode flag
}
