-- 建表脚本(MariaDB), 每次启动由 spring.sql.init 执行, 只建不存在的表
CREATE TABLE IF NOT EXISTS color_lookup_table (
    color_value INT,
    color_index INT,
    INDEX idx_color_value (color_value)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS pantone (
    pantone_index INT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    tcx VARCHAR(255),
    r INT,
    g INT,
    b INT,
    h INT,
    s INT,
    v INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_library_model_point (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    library_id BIGINT,
    shoulder_left TEXT,
    shoulder_right TEXT,
    waistband_left TEXT,
    waistband_right TEXT,
    hand_left TEXT,
    hand_right TEXT,
    create_date DATETIME,
    update_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_collection_element_relation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    element_id BIGINT,
    collection_id BIGINT,
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_account (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(255),
    user_password VARCHAR(255),
    user_email VARCHAR(255),
    valid_start_time BIGINT,
    valid_end_time BIGINT,
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_account_login_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    ip VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_collection (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    mood_template_id VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_collection_element (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    collection_id BIGINT,
    name VARCHAR(255),
    url VARCHAR(1024),
    level1_type VARCHAR(255),
    level2_type VARCHAR(255),
    md5 VARCHAR(255),
    has_pin TINYINT,
    color_rgb VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_design (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    collection_id BIGINT,
    system_scale DECIMAL(10,4),
    template_id BIGINT,
    single_overall VARCHAR(255),
    switch_category VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_design_history (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    md5 VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_design_item (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    collection_id BIGINT,
    design_id BIGINT,
    design_url VARCHAR(1024),
    high_design_url VARCHAR(1024),
    is_like TINYINT,
    create_date DATETIME,
    update_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_design_item_detail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    design_id BIGINT,
    design_item_id BIGINT,
    collection_element_id BIGINT,
    business_id BIGINT,
    type VARCHAR(255),
    path VARCHAR(1024),
    color VARCHAR(255),
    icon_path VARCHAR(1024),
    print_path VARCHAR(1024),
    print_json TEXT,
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_library (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    name VARCHAR(255),
    url VARCHAR(1024),
    level1_type VARCHAR(255),
    level2_type VARCHAR(255),
    md5 VARCHAR(255),
    high INT,
    width INT,
    create_date DATETIME,
    update_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_sys_file (
    id BIGINT NOT NULL PRIMARY KEY,
    name VARCHAR(255),
    url VARCHAR(1024),
    level1_type VARCHAR(255),
    level2_type VARCHAR(255),
    md5 VARCHAR(255),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_user_like (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_like_group_id BIGINT,
    design_id BIGINT,
    design_item_id BIGINT,
    url VARCHAR(1024),
    create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS t_user_like_group (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    account_id BIGINT,
    collection_id BIGINT,
    name VARCHAR(255),
    create_date DATETIME,
    update_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
